/*
 * Represents a user click on an ad as a tracking event. It reuses the shared ad event fields and
 * marks the outgoing proto event with the click type. Its tracking URLs are collected from the
 * click entry of the response data's VAST event map, with an empty list as the fallback.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ClickthroughEvent extends AdEvent {

    /**
     * Response data used only for looking up tracking URLs; it is kept apart from the tag response
     * given to the superclass.
     */
    public final AdResponseData trackingEvents;

    public ClickthroughEvent(String requestId, String adId,
                             Tags$GetNativeTagResponse data,
                             AdResponseData probe,
                             AdSlot slot, int userResponse, int durationMillis) {
        super(requestId, adId, data, slot, userResponse, durationMillis);
        this.trackingEvents = probe;
    }

    @Override public final void populateEvent(Models$NativeEvent.Builder event) {
        super.populateEvent(event);
        event.setType(EventTypes.toProto(VastEvent.click));
    }

    @Override public final VastEvent getEventType() {
        return VastEvent.click;
    }

    @Override public final Collection<String> getTrackingUrls() {
        // The raw list from the event map is converted by filterClickUrls, and
        // Collections.emptyList() is the fallback given to Utils.orDefault.
        return Utils.orDefault((List) trackingEvents.getTrackingEvents().get(VastEvent.click),
            ClickthroughEvent::filterClickUrls, Collections.emptyList());
    }

    @Override public final String toString() {
        return "h0 clickthrough: " + requestId;
    }

    /**
     * Maps each element to its toString form and removes none of them.
     */
    public static List filterClickUrls(List strings) {
        return ObjectStream.of(strings).map(Object::toString).items;
    }

}
