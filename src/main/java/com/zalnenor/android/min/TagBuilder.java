/*
 * Mutable holder that collects a tag's response, tracking info, ad data, request id and timing for
 * one ad slot. Fields can be set one at a time or copied together from a TagSource.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

public final class TagBuilder {
    
    /**
     * Only the slot is fixed; every other field starts as null.
     */
    public final String adSlot;
    public Tags$GetNativeTagResponse tagResponse;
    public TrackingInfo trackingInfo;
    public AdResponseData adData;
    public String tagRequestId;
    public Timing timing;

    public TagBuilder(String adSlot) {
        this.adSlot = adSlot;
    }

    
    /**
     * Copies each value the source exposes and uses its ad id as the slot; the setters leave
     * everything reassignable afterwards.
     */
    public TagBuilder(TagSource tagSource) {
        this(tagSource.getAdId());
        setTagResponse(tagSource.getTagResponse());
        setAdData(tagSource.getAdData());
        setTiming(tagSource.getTiming());
        setTagRequestId(tagSource.getTagRequestId());
        setTrackingInfo(tagSource.getTrackingInfo());
    }

    public final void setTagResponse(Tags$GetNativeTagResponse tagResponse) {
        this.tagResponse = tagResponse;
    }

    public final void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public final void setAdData(AdResponseData adData) {
        this.adData = adData;
    }

    public final void setTiming(Timing timing) {
        this.timing = timing;
    }

    public final void setTagRequestId(String tagRequestId) {
        this.tagRequestId = tagRequestId;
    }

}
