/*
 * Shares one OMID SDK load among callers. Each startSession call queues its callback, and
 * sessionStarting stops a second load from starting while one runs. onLoadResult clears the flag
 * and drains the queue, handing every waiting callback the same outcome. A previous successful
 * result is reused when the script URI has the same hash.
 */
package com.zalnenor.android.min;

import android.content.Context;

import com.iab.omid.library.feedad.Omid;
import com.iab.omid.library.feedad.adsession.Partner;

import java.net.URI;
import java.util.ArrayDeque;
import java.util.Objects;

/**
 * Loads the OMID SDK and hands the result to every waiting callback.
 */
public final class OmidSessionManager
{
	public final ArrayDeque<Callback<AsyncResult<OmidSdk>>> pendingCallbacks = new ArrayDeque<>();
	public final OmidLoader loader = new OmidLoader();
	public boolean sessionStarting;
	public static OmidSessionManager instance;

	public static OmidSessionManager getInstance()
	{
		if (instance == null) instance = new OmidSessionManager();
		return instance;
	}

	public final void startSession(final Context context, final URI omidJsUri, final Callback<AsyncResult<OmidSdk>> callback)
	{
		pendingCallbacks.add(callback);
		// A call made during a load only queues its callback, and the running load answers it.
		if (sessionStarting)
			return;
		sessionStarting = true;
		final OmidLoader omidLoader = loader;
		final Callback<AsyncResult<OmidSdk>> onOmidLoaded = this::onLoadResult;
		if (omidLoader.omidResult != null && omidLoader.omidResult.error == null && omidJsUri.hashCode() == omidLoader.uriHash)
		{
			onOmidLoaded.accept(omidLoader.omidResult);
		}
		else
		{
			final Partner partner;
			try
			{
				// If activation or partner creation throws, the exception goes to all queued
				// callbacks and the script is not loaded.
				Omid.activate(context.getApplicationContext());
				partner = Partner.createPartner("Feedad", "1.5.8");
			}
			catch (IllegalArgumentException | IllegalStateException e)
			{
				onOmidLoaded.accept(new AsyncResult<>(e));
				return;
			}

			omidLoader.startLoad(partner, omidJsUri, onOmidLoaded);
		}
	}

	public final void onLoadResult(final AsyncResult<OmidSdk> omidSdk)
	{
		Objects.toString(omidSdk);
		// The flag is cleared before draining, so a later startSession call can start a new load
		// or reuse the stored result.
		sessionStarting = false;
		if (omidSdk.error != null)
		{
			while (!pendingCallbacks.isEmpty())
				pendingCallbacks.pop().accept(new AsyncResult<>(omidSdk.error));
		}
		else if (omidSdk.value == null)
		{
			// A result with no error and no value becomes this exception for every waiting
			// callback.
			final IllegalStateException omidException = new IllegalStateException("OMID Sdk result is null");
			while (!pendingCallbacks.isEmpty())
				pendingCallbacks.pop().accept(new AsyncResult<>(omidException));
		}
		else
		{
			while (!pendingCallbacks.isEmpty())
				pendingCallbacks.pop().accept(new AsyncResult<>(omidSdk.value));
		}
	}
}
