/*
 * A video view held in a public field, plus a completion hook that subclasses implement; the
 * static method reads the view.
 */
package com.tappx.ads;

import android.view.View;

/** Controls a video ad's view and handles the end of its playback. */
public abstract class VideoAdController {
    public View videoView;

    public static View videoViewOf(VideoAdController controller) {
        return controller.videoView;
    }

    public abstract void handleCompletion(boolean completed);
}
