/*
 * Mutable holder for one ad's playback data: lifecycle state, position index, label, optional
 * volume, duration, offset, and four tracking payloads for start, midpoint, completion and error.
 * Every value is stored and returned through plain accessors with no checks, so callers fill it in
 * before reading it back.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdObject {
    /**
     * Has no initial value, so setState must run before getState's NonNull promise can hold.
     */
    private AdState state;
    private int index;
    /**
     * Starts as an empty string rather than null, so getLabel can be read before setLabel is
     * called.
     */
    private String label = "";
    @Nullable
    private Float volume = null;
    /**
     * Duration and offset are stored as given, with no range check, so negative values pass
     * through unchanged.
     */
    private long duration;
    private long offset;
    /**
     * Each tracking payload stays null until its own setter runs, which is why every tracking
     * getter is marked Nullable.
     */
    private CachedAd completeTracking;
    private CachedAd startTracking;
    private CachedAd midpointTracking;
    private CachedAd errorTracking;

    @NonNull
    public AdState getState() {
        return state;
    }


    @NonNull
    public String getLabel() {
        return label;
    }

    @Nullable
    public Float getVolume() {
        return volume;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDuration(long value) {
        this.duration = value;
    }

    public void setMidpointTracking(CachedAd tracking) {
        this.midpointTracking = tracking;
    }

    public void setErrorTracking(CachedAd tracking) {
        this.errorTracking = tracking;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setStartTracking(CachedAd tracking) {
        this.startTracking = tracking;
    }

    public void setState(AdState state) {
        this.state = state;
    }

    public void setCompleteTracking(CachedAd tracking) {
        this.completeTracking = tracking;
    }

    public void setVolume(@Nullable Float volume) {
        this.volume = volume;
    }

    public void setLabel(@NonNull String label) {
        this.label = label;
    }

    @Nullable
    public CachedAd getCompleteTracking() {
        return completeTracking;
    }

    @Nullable
    public CachedAd getStartTracking() {
        return startTracking;
    }

    @Nullable
    public CachedAd getMidpointTracking() {
        return midpointTracking;
    }

    @Nullable
    public CachedAd getErrorTracking() {
        return errorTracking;
    }

    public long getDuration() {
        return duration;
    }
}
