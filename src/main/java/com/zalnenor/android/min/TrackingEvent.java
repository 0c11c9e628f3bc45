/*
 * Declares the data a tracking event carries for reporting, such as session, placement, event
 * type, tracking URLs, pixels and consent. It also declares trackEvent, which receives a
 * NativeEvent builder.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URI;
import java.util.Collection;
import java.util.Map;

public interface TrackingEvent
{
	String getSessionId();

	PlacementContext getPlacementContext();

	/**
	 * AdEventTracker ignores events whose type is null.
	 */
	VastEventType getEventType();
	URI getClickUri();
	Collection<String> getTrackingUrls();
	Map<String, String> getExtraParameters();
	int getSequence();
	String getPlacementId();
	Collection<TrackingPixel> getPixels();
	int getPosition();

	long getTimestamp();

	void trackEvent(Models$NativeEvent.Builder nativeEvent);

	Tags$GetNativeTagResponse getNativeTagResponse();

	/**
	 * Gets the custom macros for this event.
	 */
	Macros getMacros();

	String getAdId();

	Consent getConsent();
}
