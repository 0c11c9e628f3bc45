/*
 * Base for full-screen video players: subclasses supply the video view and the playback and
 * lifecycle handling, while this class owns a RelativeLayout host and reports to two listeners.
 * showContent() asks the subclass for its VideoView, places it in the layout and hands the layout
 * to the container listener for display. Playback events go to the playback listener, which may be
 * null, and finish requests go to the required container listener from onCompletion() and
 * onError().
 */
package com.tappx.ads;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;

public abstract class FullscreenVideoController {
    private final Context context;
    @NonNull
    private final ContainerListener containerListener;
    protected final PlaybackListener playbackListener;
    private final RelativeLayout layout;

    public interface ContainerListener {
        void onSetContentView(View vista);

        void onProgress(int progress);

        void onFinish();
    }

    public interface PlaybackListener {
        void onVideoReady();

        void onPlay();

        void onPause();

        void onVideoStopped();

        void onVideoEnded();
    }

    public FullscreenVideoController(Context context, PlaybackListener playbackListener, @NonNull ContainerListener containerListener) {
        this.context = context;
        this.containerListener = containerListener;
        this.playbackListener = playbackListener;
        // The layout is created once and kept for the controller's lifetime, and getLayout()
        // returns this same instance.
        layout = new RelativeLayout(context);
    }

    public abstract void start();

    public abstract void onRestoreState(@NonNull Bundle state);

    /**
     * The container is asked to finish only when the flag is true; with false, nothing happens
     * here.
     */
    public void onCompletion(boolean finish) {
        if (finish) {
            containerListener.onFinish();
        }
    }

    public abstract void pause();

    public abstract void resume();

    public abstract boolean onBackPressed();

    public abstract void release();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public Context getContext() {
        return context;
    }

    public ViewGroup getLayout() {
        return layout;
    }

    public abstract VideoView createVideoView();

    @NonNull
    public ContainerListener getContainerListener() {
        return containerListener;
    }

    public void showContent() {
        RelativeLayout.LayoutParams layoutParams = androidx.recyclerview.widget.j_2.c(-1, -2, RelativeLayout.CENTER_IN_PARENT);
        // Index 0 places the video view beneath any children already in the layout.
        layout.addView(createVideoView(), 0, layoutParams);
        containerListener.onSetContentView(layout);
    }

    /**
     * A null playback listener is skipped; when one is set, it receives onVideoEnded before the
     * container is asked to finish.
     */
    public void onError(boolean finish) {
        Logger2.error("Could not play the video");
        if (playbackListener != null) {
            playbackListener.onVideoEnded();
        }
        if (finish) {
            containerListener.onFinish();
        }
    }
}
