package com.zalnenor.android.min;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Forwards each call to every listener in list order. The list is stored as passed, so later
 * changes by the caller are seen here.
 */
public final class CompositeAdListener implements AdListener
{
	public final Collection<AdListener> listeners;

	public CompositeAdListener(ArrayList<AdListener> listeners)
	{
		this.listeners = listeners;
	}

	@Override
	public final void bindAd(TrackingEvent item)
	{
		// A throwing listener does not stop the remaining ones from being called.
		for (AdListener listener : listeners)
		{
			try
			{
				listener.bindAd(item);
			}
			catch (Throwable throwable)
			{
				// a failing listener must not keep the others from being notified
				throwable.toString();
			}
		}
	}

	@Override
	public final void release()
	{
		for (AdListener listener : listeners)
		{
			try
			{
				listener.release();
			}
			catch (Throwable throwable)
			{
				// a failing listener must not keep the others from being notified
				throwable.toString();
			}
		}
	}

	@Override
	public final void attachView(View adView)
	{
		for (AdListener listener : listeners)
		{
			try
			{
				listener.attachView(adView);
			}
			catch (Throwable throwable)
			{
				// a failing listener must not keep the others from being notified
				throwable.toString();
			}
		}
	}
}
