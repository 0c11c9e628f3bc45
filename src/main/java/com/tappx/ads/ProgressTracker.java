/*
 * Turns a playback position into a fraction of the known duration and pushes it to the
 * ProgressListener on every update. setDuration must be called first, or every update reports
 * zero.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;

/**
 * Utility class for tracking progress of a media element.
 * It can be used with a ProgressListener to get the progress of a media element.
 * The progress is updated by calling the updateProgress method.
 * The progress is clamped between 0 and 1.
 */

public class ProgressTracker {

    private final ProgressListener listener;

    private int maxProgress;
    private int duration;
    private int lastProgress;

    public ProgressTracker(@NonNull ProgressListener listener) {
        this.listener = listener;
    }

    private float clamp(float progress) {
        float newProgress = progress;
        if (newProgress < 0) newProgress = 0;
        else if (newProgress > 1) newProgress = 1;
        return newProgress;
    }

    public void updateProgress(int progress) {

        if (progress >= maxProgress) {
            lastProgress = progress;
            maxProgress = progress;
        } else if (progress != 0.0f) {
            lastProgress = duration;
        }

        // A duration of 0 yields 0 instead of dividing by zero; otherwise position 1500 of 3000
        // gives 0.5, and 4000 of 3000 gives about 1.33 before clamping.
        float partialProgress = (duration != 0) ? (float) progress / duration : 0;
        float clampedProgress = clamp(partialProgress);
        listener.setProgress(clampedProgress);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
