/*
 * Base for video ad views: it holds the context, settings from the SdkInstance, a RelativeLayout
 * container and a ViewListener. setupContent puts the subclass's VideoView at the bottom of the
 * container and hands the container to the listener as content. showError and finishIfRequested
 * call onFinish only when their flag is true. Subclasses supply playback control, configuration
 * handling and state restore, and canClose allows closing unless overridden.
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

public abstract class BaseVideoAdView {

    private final Context context;
    private final AdSettings settings;
    private final RelativeLayout container;

    /**
     * Receives the content view from setupContent and onFinish from showError and
     * finishIfRequested.
     */
    private final ViewListener callback;

    public BaseVideoAdView(Context context, ViewListener callback) {
        this.context = context;
        this.settings = SdkInstance.getInstance(context).getSettings();
        this.callback = callback;
        this.container = new RelativeLayout(context);
    }

    public interface ViewListener {
        void onFinish();

        void onSetContentView(View view);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public ViewListener getCallback() {
        return callback;
    }

    /**
     * Index 0 places the video beneath any views added to the container later.
     */
    public void setupContent() {
        RelativeLayout.LayoutParams params = androidx.recyclerview.widget.j_2.c(-1,
            -2,
            13);
        container.addView(getVideoView(), 0, params);

        callback.onSetContentView(container);
    }

    public boolean canClose() {
        return true;
    }

    /**
     * Always logs; the view is finished only when asked, so a caller can keep it open after the
     * error.
     */
    public void showError(boolean finish) {
        DebugLog.log("Video cannot be played.");
        if (finish) {
            callback.onFinish();
        }
    }

    public void finishIfRequested(boolean z) {
        if (z) {
            callback.onFinish();
        }
    }

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void restoreState(@NonNull Bundle bundle);

    public Context getContext() {
        return context;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public abstract VideoView getVideoView();

    public abstract void play();

    public abstract void pause();

    public abstract void release();

    public abstract void resumePlayback();

}
