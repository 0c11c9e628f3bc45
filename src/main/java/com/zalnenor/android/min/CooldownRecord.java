/*
 * An immutable value with four public final fields, all set by the one constructor and none of
 * them validated.
 */
package com.zalnenor.android.min;

/**
 * The cooldown of one placement: until when, the impression counts and the mode.
 */
public final class CooldownRecord {
    public final long time;
    public final int maxImpressions;
    public final int currentImpressions;
    public final int mode;

    public CooldownRecord(long time, int maxImpressions, int currentImpressions, int mode) {
        this.time = time;
        this.maxImpressions = maxImpressions;
        this.currentImpressions = currentImpressions;
        this.mode = mode;
    }
}
