/*
 * Mutable holder for one ad's playback settings: skip offset, timeout, mute, auto-play,
 * closability, priority and delay. Only the ad id is fixed, at construction. The setters store
 * values as given, with no range checks. Fields that are never set keep Java defaults, so the int
 * values read 0 and the boolean flags read false.
 */
package com.tappx.ads;

/**
 * Settings of an ad, identified by its ad id.
 */
public class AdSettings extends AdObject {

    private int skipOffset;
    private int timeout;
    private boolean muted;
    private int priority;
    private int delay;
    private boolean closable;
    private boolean autoPlay;
    /**
     * Set once in the constructor and never changed; null is not rejected.
     */
    private final String adId;

    public AdSettings(String adId) {
        this.adId = adId;
    }

    public void setSkipOffset(int skipOffset) {
        this.skipOffset = skipOffset;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getAdId() {
        return adId;
    }

    public int getSkipOffset() {
        return skipOffset;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getPriority() {
        return priority;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isClosable() {
        return closable;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
