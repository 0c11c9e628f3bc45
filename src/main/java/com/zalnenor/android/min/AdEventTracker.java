/*
 * Forwards ad tracking events to an OMID VideoAdTracker, choosing the call by the ordinal of the
 * event's VastEventType. The start call passes the player's duration and the volume volumeGetter
 * reads at that moment. The load call passes VastProperties that vastPropertiesGetter derives from
 * the session, so both read live state when the event arrives.
 */
package com.zalnenor.android.min;

import com.iab.omid.library.feedad.adsession.AdSession;
import com.iab.omid.library.feedad.adsession.media.InteractionType;
import com.iab.omid.library.feedad.adsession.media.VastProperties;

public final class AdEventTracker
{
	public final AdSession omidSession;
	public final PlaybackSession session;
	public final Provider<Float> volumeGetter;
	public final Mapper<PlaybackSession, VastProperties> vastPropertiesGetter;
	public final VideoAdTracker omidVideoEvents;

	public AdEventTracker(final AdSession omidSession,
						  final PlaybackSession session,
						  final Provider<Float> volumeGetter,
						  final Mapper<PlaybackSession, VastProperties> vastPropertiesGetter,
						  final VideoAdTracker omidVideoEvents)
	{
		this.omidSession = omidSession;
		this.session = session;
		this.volumeGetter = volumeGetter;
		this.vastPropertiesGetter = vastPropertiesGetter;
		this.omidVideoEvents = omidVideoEvents;
	}

	/**
	 * Events with a null type are ignored, and ordinals without a case fall to the empty default,
	 * so they send nothing to OMID.
	 */
	public final void trackEvent(final TrackingEvent trackingEvent)
	{
		// the cases are ordinals of VastEventType
		if (trackingEvent.getEventType() != null)
			switch (trackingEvent.getEventType().ordinal())
			{
				case 1:
					omidVideoEvents.startAd(session.player.getDuration(), volumeGetter.get());
					break;
				case 2:
					omidVideoEvents.firstQuartile();
					break;
				case 3:
					omidVideoEvents.midpoint();
					break;
				case 4:
					omidVideoEvents.thirdQuartile();
					break;
				case 5:
					omidVideoEvents.complete();
					break;
				case 6:
				case 7:
					// Both ordinals share this call; the muted flag is true only for
					// VastEventType.mute, the other ordinal reports false, and each passes the
					// current volume.
					omidVideoEvents.volumeChanged(trackingEvent.getEventType() == VastEventType.mute, volumeGetter.get());
					break;
				case 8:
					omidVideoEvents.pause();
					break;
				case 10:
					omidVideoEvents.resume();
					break;
				case 16:
					omidVideoEvents.bufferStart();
					break;
				case 17:
					omidVideoEvents.userInteraction(InteractionType.CLICK);
					break;
				case 22:
					omidVideoEvents.impression();
					break;
				case 35:
					omidVideoEvents.loadAd(vastPropertiesGetter.apply(session));
					break;
				default:
					break;
			}
	}
}
