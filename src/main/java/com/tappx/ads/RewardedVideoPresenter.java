/*
 * Runs the rewarded-video screen on behalf of RewardedVideoActivity. launch packs a VastAd and an
 * integer index into an Intent and starts the activity. onCreate reads the index back, fetches a
 * playback listener from PlaybackListenerRegistry with it, and builds a RewardedVideoController
 * from the intent extras and saved state. The activity's lifecycle calls are forwarded to that
 * controller while it exists. The controller calls back through ContainerListener to set the
 * content view, change orientation or finish.
 */
package com.tappx.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tappx.sdk.android.RewardedVideoActivity;

public class RewardedVideoPresenter implements FullscreenVideoController.ContainerListener {
    /**
     * The hosting activity; every window, content and orientation change goes through it.
     */
    private final RewardedVideoActivity activity;
    @Nullable
    private FullscreenVideoController presenter;
    /**
     * Index read from the intent in onCreate, or -1 when the extra is absent.
     */
    private int orientationIndex;

    private FullscreenVideoController.PlaybackListener rewardListener;

    public RewardedVideoPresenter(RewardedVideoActivity activity2) {
        this.activity = activity2;
    }

    private static Intent createIntent(@NonNull Context context, @NonNull VastAd vastAd, int orientationIndex2) {
        Intent intent = new Intent(context, RewardedVideoActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which allows the start from a context that
        // is not an activity.
        intent.setFlags(268435456);
        intent.putExtra("vpac_Q9F7xybF9sWMipUtQ8YCrbL8uV1Mda9U", vastAd);
        // getExtraInt reads this same key back, so the two must change together.
        intent.putExtra("vpac_eyFzz60JGoytbhh8ElUiyz2Yt6DBc3WN", orientationIndex2);
        return intent;
    }

    public static void launch(@NonNull Context context, @NonNull VastAd vastAd, int orientationIndex2) {
        Intent intent = createIntent(context, vastAd, orientationIndex2);
        try {
            // If the activity cannot be resolved, startActivity throws ActivityNotFoundException.
            // This is logged with the class name rather than passed to the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            String activityClassName = RewardedVideoActivity.class.getName();
            Logger2.error(StringDecoder.decode("dfKcWOaG8KPoMfm5zts08Qlu05+R8BIzO3YcOMbimy7M7b66oYD1J20myZSpOoOWRYcUsjDmTjtwSPWh2TgTXA"), activityClassName, "RewardedVideoActivity");
        }
    }

    private void releaseAudioFocus() {
        // "audio" is Context.AUDIO_SERVICE, and the null check covers a missing service.
        AudioManager audioManager = (AudioManager) this.activity.getSystemService("audio");
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    public void onPause() {
        FullscreenVideoController fullscreenVideoController = this.presenter;
        if (fullscreenVideoController != null) {
            fullscreenVideoController.pause();
        }
    }

    public void onResume() {
        FullscreenVideoController fullscreenVideoController = this.presenter;
        if (fullscreenVideoController != null) {
            fullscreenVideoController.resume();
        }
    }

    @Override // com.tappx.ads.FullscreenVideoController.ContainerListener
    public void onFinish() {
        this.activity.finish();
    }

    @Override // com.tappx.ads.FullscreenVideoController.ContainerListener
    public void onSetContentView(View view) {
        this.activity.setContentView(view);
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        FullscreenVideoController fullscreenVideoController = this.presenter;
        if (fullscreenVideoController != null) {
            fullscreenVideoController.onRestoreState(outState);
        }
    }

    public static int getExtraInt(@NonNull Intent intent) {
        // Returns -1 when the extra is missing, and onCreate still passes that value to the
        // registry lookup.
        return intent.getIntExtra("vpac_eyFzz60JGoytbhh8ElUiyz2Yt6DBc3WN", -1);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before any content is set.
        // Flag 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
        this.activity.requestWindowFeature(1);
        Window window = this.activity.getWindow();
        window.addFlags(1024);
        int orientationIndex2 = getExtraInt(this.activity.getIntent());
        this.orientationIndex = orientationIndex2;
        this.rewardListener = PlaybackListenerRegistry.get(orientationIndex2);
        try {
            // If building the controller throws IllegalStateException, the listener is told the
            // video ended and the activity finishes before showContent. presenter then stays null,
            // so every forwarding method does nothing.
            this.presenter = createPresenter(savedInstanceState);
        } catch (IllegalStateException unused) {
            FullscreenVideoController.PlaybackListener rewardListener = this.rewardListener;
            if (rewardListener != null) {
                rewardListener.onVideoEnded();
            }
            this.activity.finish();
            return;
        }
        this.presenter.showContent();
    }

    private FullscreenVideoController createPresenter(Bundle savedInstanceState) {
        // The ad manager is fetched from SettingsProvider for this activity and handed to the
        // controller together with the intent extras and saved state.
        AdManager adManager = SettingsProvider.getInstance(this.activity).getAdManager();
        Activity activity2 = this.activity;
        return new RewardedVideoController(activity2, activity2.getIntent().getExtras(), savedInstanceState, this.rewardListener, adManager, this);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (this.presenter != null) {
            this.presenter.onConfigurationChanged(newConfig);
        }
    }

    public boolean onBackPressed() {
        // Returns false, leaving back handling to the activity, when there is no controller or the
        // controller declines. Otherwise it calls start on the controller and reports the event as
        // consumed.
        if (this.presenter == null || !this.presenter.onBackPressed()) {
            return false;
        }
        this.presenter.start();
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FullscreenVideoController fullscreenVideoController = this.presenter;
        if (fullscreenVideoController != null) {
            fullscreenVideoController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override // com.tappx.ads.FullscreenVideoController.ContainerListener
    public void onProgress(int orientation) {
        // The value the controller passes here is applied directly as the activity's requested
        // orientation.
        this.activity.setRequestedOrientation(orientation);
    }

    public void onDestroy() {
        if (this.presenter != null) {
            // The controller is released first, then audio focus is abandoned. Audio focus is
            // abandoned even when onCreate produced no controller.
            this.presenter.release();
        }
        releaseAudioFocus();
    }
}
