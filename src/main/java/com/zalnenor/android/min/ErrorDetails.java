package com.zalnenor.android.min;

/**
 * What a playback error is about, e.g. the rejected media candidate.
 */
public interface ErrorDetails {
}
