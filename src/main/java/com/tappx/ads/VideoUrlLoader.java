/*
 * Starts turning a VAST tag into a video through a fetch job. A null tag, or any exception while
 * the job is being built, is reported at once as onLoaded(false). The static deque of weak job
 * references is only exposed through its getter here.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

public class VideoUrlLoader {

    /**
     * Holds jobs through weak references, so a pending job does not stay in memory just because it
     * is listed here.
     */
    private final static Deque<WeakReference<VideoFetcher.Job>> pendingLoads = new ArrayDeque<>();

    public static Deque getPendingLoads() {
        return pendingLoads;
    }

    public static void loadVideoUrl(@Nullable String vastTag, @NonNull LoadListener loadListener) {
        if (vastTag == null) {
            Logger2.error("Video url can't be null");
            ((VideoLoadCallback) loadListener).onLoaded(false);
            return;
        }

        VideoFetcher.Job job = new VideoFetcher.Job(loadListener);
        try {
            VastBuilder.build(job, vastTag);
        } catch (Exception e) {
            ((VideoLoadCallback) loadListener).onLoaded(false);
        }
    }
}
