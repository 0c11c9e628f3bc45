/*
 * Plays one video full screen inside a closable container and finishes as soon as playback ends.
 * onCreate hides the title bar and sets full screen, then either finishes at once or shows what
 * getAdView builds: a container, a VideoView for the VIDEO_URL extra, and a MediaController. The
 * activity is the video's event listener, so preparation starts playback, while completion, an
 * error or the close control each call finish.
 */
package com.soltebex.sdk.perf.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import widget.ClosableContainer;

import com.soltebex.sdk.perf.util.AdPosition;

public class MNGVideoPlayerActivity extends Activity implements VideoView.VideoEventListener {

    private static final String TAG = "MNGVideoPlayerActivity";

    /**
     * Intent extra key whose string value is the address handed to the VideoView.
     */
    public static final String VIDEO_URL = "video_url";

    private VideoView mVideoView;
    private ClosableContainer mMNGClosebleContainer;

    public View getAdView() {
        mMNGClosebleContainer = new ClosableContainer(this, null, AdPosition.TOPRIGHT,
                false);

        mVideoView = new VideoView(this,getIntent().getStringExtra(VIDEO_URL), this);

        final MediaController mediaControls = new MediaController(this);
        mediaControls.setAnchorView(mVideoView);
        mediaControls.setMediaPlayer(mVideoView);
        mVideoView.setMediaController(mediaControls);

        RelativeLayout.LayoutParams clContainerLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        clContainerLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        mMNGClosebleContainer.addView(mVideoView,1,clContainerLP);
        mMNGClosebleContainer.setVisibility(true);
        mMNGClosebleContainer.setOnCloseListener(new ClosableContainer.CloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
        return mMNGClosebleContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window changes must come before setContentView, since Android rejects
        // requestWindowFeature once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
        // Only a wholly missing extras bundle ends the activity early; a bundle without VIDEO_URL
        // still proceeds and hands a null address to the VideoView.
        if (extras == null) {
            finish();
            return;
        }
        setContentView(getAdView());
    }

    @Override
    public void onDestroy() {
        // Both null checks cover the early finish in onCreate, where getAdView never ran and no
        // views exist.
        if(mVideoView != null && mVideoView.isPlaying()){
            mVideoView.stopPlayback();
        }
        if (mMNGClosebleContainer != null) {
            mMNGClosebleContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void videoPrepared() {
        // runOnUiThread runs start at once when already on the main thread and posts it otherwise,
        // so this callback may arrive from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mVideoView.start();
                }catch (Exception e){
                    // start failures are ignored
                }
            }
        });
    }

    @Override
    public void videoPlay() {
    }

    @Override
    public void videoClicked() {
    }

    @Override
    public void videoCompleted() {
        finish();
    }

    @Override
    public void videoError() {
        finish();
    }
}
