package com.zalnenor.android.min;

/**
 * The media picked for playback.
 */
public interface MediaSource {
}
