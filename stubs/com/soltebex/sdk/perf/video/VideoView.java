// Stands in for the Bluestack SDK's VideoView: android.widget.VideoView playing the given URL and
// reporting its events to a VideoEventListener.
package com.soltebex.sdk.perf.video;

import android.content.Context;
import android.view.MotionEvent;

public class VideoView extends android.widget.VideoView {
    public interface VideoEventListener {
        void videoPrepared();
        void videoPlay();
        void videoClicked();
        void videoCompleted();
        void videoError();
    }

    private final VideoEventListener listener;

    public VideoView(Context context, String url, VideoEventListener listener) {
        super(context);
        this.listener = listener;
        setOnPreparedListener(mp -> listener.videoPrepared());
        setOnCompletionListener(mp -> listener.videoCompleted());
        setOnErrorListener((mp, what, extra) -> {
            listener.videoError();
            return true;
        });
        setVideoPath(url);
    }

    @Override
    public void start() {
        super.start();
        listener.videoPlay();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) listener.videoClicked();
        return super.onTouchEvent(event);
    }
}
