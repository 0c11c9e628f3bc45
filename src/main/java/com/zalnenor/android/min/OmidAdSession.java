/*
 * Ties one ad to an OMID measurement session. The constructor starts loading the OMID SDK from the
 * tag's verification URL, and until a session exists an attached view is only remembered. On load
 * it builds a native video session, with a reporting tracker when sampling is on, registers the
 * remembered view and re-sends queued events. bindAd queues, sends or drops each event depending
 * on what StateRouter.route makes of the current state. release sets state 3, after which loads,
 * attaches and binds are ignored, then flushes the queue and finishes the session.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.view.View;

import com.iab.omid.library.feedad.adsession.AdEvents;
import com.iab.omid.library.feedad.adsession.AdSession;
import com.iab.omid.library.feedad.adsession.AdSessionConfiguration;
import com.iab.omid.library.feedad.adsession.AdSessionContext;
import com.iab.omid.library.feedad.adsession.CreativeType;
import com.iab.omid.library.feedad.adsession.ImpressionType;
import com.iab.omid.library.feedad.adsession.Owner;
import com.iab.omid.library.feedad.adsession.media.MediaEvents;

import callbacks.MappingFunction;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayDeque;

public final class OmidAdSession implements AdViewController
{
	public final Supplier<String> owner;
	public final String sessionId;
	public final String customReference;
	public final AdSlot tag;
	public final AdContext adTag;
	public final Supplier<Float> volume;

	public final Function2<String, URI> verificationResources;

	public final ArrayDeque<TrackingEvent> pendingEvents;
	public final ValueCallback<OmidError> errorSink;
	public final ValueCallback<TrackingEvent> eventSink;
	public TrackedSession adSession;
	public WeakReference<View> adView;

	// 1: loading (events are queued), 2: ready (events are sent), 3: released
	public int state;

	public OmidAdSession(final Context context,
		final Supplier<String> owner,
		final String sessionId,
		final AdSlot tag,
		final AdContext adTag,
		final Supplier<Float> volume,
		final Function2<String, URI> verificationResources,
		final ValueCallback<OmidError> errorSink,
		final EventReporter eventSink,
		final String customReference)
	{
		this.owner = owner;
		this.sessionId = sessionId;
		this.tag = tag;
		this.adTag = adTag;
		this.volume = volume;
		this.verificationResources = verificationResources;
		this.errorSink = errorSink;
		this.eventSink = eventSink;
		this.customReference = customReference;

		pendingEvents = new ArrayDeque<>();
		adView = new WeakReference<>(null);

		state = 1;

		try
		{
			final URI omidUri = new URI(adTag.getSettings().getTag().getVerificationOmUrl());
			// Uses the application context. If the URL does not parse, the same callback runs at
			// once with the parse error, so success and failure both go through onOmidLoaded.
			OmidLoader.getInstance().init(context.getApplicationContext(), omidUri, this::onOmidLoaded);
		}
		catch (final URISyntaxException e)
		{
			onOmidLoaded(new LoadResult<OmidSdk>(e));
		}
	}

	public final void sendEvent(final TrackingEvent event)
	{
		// Always deferred to the main thread, and dispatchEvent reads adSession only when it runs.
		// If release has cleared adSession by then, the event is dropped.
		MainThread.post(() -> dispatchEvent(event));
	}

	private void dispatchEvent(final TrackingEvent event)
	{
		// A local copy keeps the null check and the track call on the same reference.
		final TrackedSession adSession = this.adSession;
		if (adSession == null)
		{
			return;
		}

		try
		{
			adSession.track(event);
		}
		catch (final Throwable e)
		{
			// Any Throwable from tracking becomes an OmidError instead of propagating to the
			// main-thread loop.
			errorSink.accept(new OmidError("error sending event", tag, -1, e));
		}
	}

	public final void onOmidLoaded(final LoadResult<OmidSdk> result)
	{
		// Loading can finish after release, and the result is ignored in that case.
		if (state == 3)
		{
			return;
		}

		if (result.value != null)
		{
			state = 2;

			final OmidSdk omidSdk = result.value;
			try
			{
				final AdSessionContext context = AdSessionContext.createNativeAdSessionContext(omidSdk.partner,
					omidSdk.serviceJs, VerificationFactory.createVerifications(tag, verificationResources),
					this.customReference, null);

				final AdSessionConfiguration sessionCfg = AdSessionConfiguration.createAdSessionConfiguration(
					CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false);

				final AdSession adSession = AdSession.createAdSession(sessionCfg, context);

				// The ReportingVideoAdTracker, which also receives the owner, session ID and event
				// sink, is used only for sampled ads. Otherwise a plain VideoAdTracker gets the
				// same two OMID event objects.
				final VideoAdTracker tracker = adTag.getSettings().getReportingShouldSample()
					? new ReportingVideoAdTracker(AdEvents.createAdEvents(adSession),
						MediaEvents.createMediaEvents(adSession),
						owner, sessionId, adTag.getSettings(), eventSink)
					: new VideoAdTracker(AdEvents.createAdEvents(adSession),
						MediaEvents.createMediaEvents(adSession));

				this.adSession = new TrackedSession(adSession, adTag, volume, new MappingFunction(26), tracker);

				adSession.start();
			}
			catch (final IllegalArgumentException e)
			{
				errorSink.accept(new OmidError("cannot initialize OMID Sdk", tag, 3, e));
				return;
			}

			// A view attached while loading was only stored. Clearing adView first makes
			// attachView see no previous view, so it registers the stored one if it is not null.
			final View pendingView = WeakRefs.deref(adView);
			adView = new WeakReference<>(null);
			attachView(pendingView);

			// ArrayDeque.pop takes from the head and bindAd adds at the tail, so queued events are
			// re-posted in the order they arrived.
			while (!pendingEvents.isEmpty())
			{
				sendEvent(pendingEvents.pop());
			}

			return;
		}

		if (result.error != null)
		{
			errorSink.accept(new OmidError("could not load OMID Sdk", tag, 3, result.error));
			return;
		}
	}

	@Override
	public final void attachView(final View view)
	{
		if (state == 3)
		{
			return;
		}

		if (adSession == null)
		{
			adView = new WeakReference<>(view);
			return;
		}

		final View previous = WeakRefs.deref(adView);
		adView = new WeakReference<>(view);

		// The view is registered only when it differs from the previous one by equals. Attaching
		// the same view again does nothing, and a null view only replaces the stored reference.
		if (previous == null || !previous.equals(view))
		{
			final TrackedSession adSession = this.adSession;

			if (view != null)
			{
				adSession.session.registerAdView(view);
			}
			else
			{
				adSession.getClass();
			}
		}
	}

	@Override
	public final void bindAd(final TrackingEvent event)
	{
		switch (StateRouter.route(state))
		{
			case 0:
				pendingEvents.addLast(event);
				break;
			case 1:
				sendEvent(event);
				break;
			default:
				/* ignored */
		}
	}

	@Override
	public final void release()
	{
		// The state is set first so that SDK loads arriving later, attaches and binds are all
		// ignored.
		state = 3;

		if (adSession != null)
		{
			// Queued events go straight to dispatchEvent, not through sendEvent, because adSession
			// is nulled just below and a posted send would find it gone.
			while (!pendingEvents.isEmpty())
			{
				dispatchEvent(pendingEvents.pop());
			}

			adSession.session.finish();
			adSession = null;
		}
	}
}
