/*
 * Holds SuccessCallback, a value pairing a playback position with its duration, both fixed at
 * construction.
 */
package com.zalnenor.android.min;

/**
 * Playback progress values.
 */
public final class RequestCallbacks {
    /**
     * A position within a duration, both in milliseconds.
     */
    public static final class SuccessCallback {
        public final int position;
        public final int duration;

        public SuccessCallback(int position, int duration) {
            this.position = position;
            this.duration = duration;
        }
    }
}
