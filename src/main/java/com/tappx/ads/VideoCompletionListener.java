/*
 * On playback completion, makes the controller's video view visible when it has one, then calls
 * handleCompletion(true) in either case.
 */
package com.tappx.ads;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Hooks into video completion and invokes the owner's completion handler.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoAdController owner;

    public VideoCompletionListener(VideoAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        VideoAdController owner = this.owner;
        if (VideoAdController.videoViewOf(owner) != null) {
            VideoAdController.videoViewOf(owner).setVisibility(View.VISIBLE);
        }
        owner.handleCompletion(true);
    }
}
