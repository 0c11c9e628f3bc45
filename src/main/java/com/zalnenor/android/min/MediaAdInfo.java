/*
 * Holds one media ad response and exposes its parts through AdResponseData getters; Builder copies
 * any AdResponseData into mutable fields. Field names differ from getter names, so the comments
 * below pair each getter with the field it returns. sessionToken is the only non-final field.
 */
package com.zalnenor.android.min;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MediaAdInfo implements AdResponseData {
    public final Map<ErrorLevel, List<EventTracker>> events;
    public final List<MediaFile> trackers;
    public final List<VerificationResource> companions;
    public final String adId;
    public final long duration;
    public final long playedTime;
    public String sessionToken;
    public final Collection<Viewable> viewables;
    public final String clickThroughUrl;

    public MediaAdInfo(Map<ErrorLevel, List<EventTracker>> events, List<MediaFile> trackers, List<VerificationResource> companions, String adId, long duration, long playedTime, String sessionToken, Collection<Viewable> viewables, String clickThroughUrl) {
        this.events = events;
        this.trackers = trackers;
        this.companions = companions;
        this.adId = adId;
        this.duration = duration;
        this.playedTime = playedTime;
        this.sessionToken = sessionToken;
        this.viewables = viewables;
        this.clickThroughUrl = clickThroughUrl;
    }

    @Override
    public final Map<ErrorLevel, List<EventTracker>> getVerifications() {
        return this.events;
    }

    /**
     * Returns the trackers list.
     */
    @Override
    public final List<MediaFile> getMediaFiles() {
        return this.trackers;
    }

    /**
     * Returns the sessionToken field.
     */
    @Override
    public final String getClickUrl() {
        return this.sessionToken;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    /**
     * Returns the playedTime field.
     */
    @Override
    public final long getSkipOffset() {
        return this.playedTime;
    }

    /**
     * Returns the viewables collection.
     */
    @Override
    public final Collection<Viewable> getTrackers() {
        return this.viewables;
    }

    /**
     * Returns the companions list.
     */
    @Override
    public final List<VerificationResource> getVerificationResources() {
        return this.companions;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    /**
     * Returns the clickThroughUrl field.
     */
    @Override
    public final String getSessionId() {
        return this.clickThroughUrl;
    }

    public static final class Builder {
        public Map<ErrorLevel, List<EventTracker>> events;
        public List<MediaFile> trackers;
        public List<VerificationResource> companions;
        public String adId;
        public long duration;
        public long playedTime;
        public String sessionToken;
        public Collection<Viewable> viewables;
        public String clickThroughUrl;

        /**
         * Each getter's value goes into the field the same getter reads on MediaAdInfo, for
         * example getClickUrl into sessionToken and getSessionId into clickThroughUrl, so values
         * keep their meaning through a copy. Collections are stored by reference.
         */
        public Builder(AdResponseData adResponseData) {
            setEvents(adResponseData.getVerifications());
            setTrackers(adResponseData.getMediaFiles());
            setCompanions(adResponseData.getVerificationResources());
            setAdId(adResponseData.getAdId());
            setDuration(adResponseData.getDuration());
            setPlayedTime(adResponseData.getSkipOffset());
            setSessionToken(adResponseData.getClickUrl());
            setViewables(adResponseData.getTrackers());
            setClickThroughUrl(adResponseData.getSessionId());
        }

        public final void setDuration(long duration) {
            this.duration = duration;
        }

        public final void setPlayedTime(long playedTime) {
            this.playedTime = playedTime;
        }

        public final void setClickThroughUrl(String clickThroughUrl) {
            this.clickThroughUrl = clickThroughUrl;
        }

        public final void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public final void setViewables(Collection viewables) {
            this.viewables = viewables;
        }

        public final void setTrackers(List trackers) {
            this.trackers = trackers;
        }

        public final void setCompanions(List companions) {
            this.companions = companions;
        }

        public final void setEvents(Map events) {
            this.events = events;
        }

        public final void setAdId(String adId) {
            this.adId = adId;
        }
    }
}
