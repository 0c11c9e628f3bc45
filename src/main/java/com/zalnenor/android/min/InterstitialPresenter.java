/*
 * Launches an interstitial ad in InterstitialAdActivity and holds the state that activity reads.
 * show registers the presenter in a static map under a random request ID and puts that ID in the
 * launch intent. unregister finishes the activity tracked for that ID if it is still alive, then
 * removes both map entries. show acts at most once per presenter, and dismissal is reported
 * through the onDismissed callback.
 */
package com.zalnenor.android.min;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalnenor.android.AdViewConfig;
import com.zalnenor.android.InterstitialAdPlaybackListener;
import com.zalnenor.android.InterstitialAdPresenter;
import com.zalnenor.android.StandaloneAdViewFactory;
import com.zalnenor.android.core.InterstitialAdActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

public final class InterstitialPresenter<T extends View & AdViewConfig> implements InterstitialAdPresenter {

    /**
     * Static maps shared by all presenters and keyed by requestId. activityRefs holds weak
     * references, so a tracked activity can still be garbage collected.
     */
    public static final HashMap<String, InterstitialPresenter<?>> activePresenters = new HashMap<>();
    public static final HashMap<String, WeakReference<Activity>> activityRefs = new HashMap<>();

    public final StandaloneAdViewFactory<T> viewFactory;
    public final Callback<Boolean> onDismissed;
    public final String requestId;

    public InterstitialAdPlaybackListener playbackListener;

    public boolean shown;
    public boolean closeOnFinish;

    public InterstitialPresenter(StandaloneAdViewFactory<T> viewFactory, Callback<Boolean> onDismissed) {
        this.viewFactory = viewFactory;
        this.onDismissed = onDismissed;

        // A random UUID gives each presenter its own key, so several interstitials do not
        // overwrite each other's map entries.
        requestId = UUID.randomUUID().toString();

        shown = false;
        closeOnFinish = false;
    }

    @Override
    public final void show(Context context, InterstitialAdPlaybackListener playebackListener) {
        // Forwards to InterstitialPresenters.Defaults without a closeOnFinish argument.
        InterstitialPresenters.Defaults.show(this, context, playebackListener);
    }

    @Override
    public final void show(Context context, InterstitialAdPlaybackListener playbackListener, boolean closeOnFinish) {
        // Later calls are ignored, even when they pass a different listener or context.
        if (shown) {
            return;
        }

        this.playbackListener = playbackListener;

        shown = true;
        this.closeOnFinish = closeOnFinish;

        activePresenters.put(requestId, this);

        Intent launch = new Intent(context, InterstitialAdActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context, so the flag is added here together with a warning.
        if (!(context instanceof Activity)) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SdkLog.warn("FeedAd", "Launching an interstitial ad from outside of an activity. " +
                    "It is recommended that you use an Activity Context.");
        }
        launch.putExtra("requestId", requestId);
        context.startActivity(launch);

    }

    public final void unregister() {
        WeakReference<Activity> ref = activityRefs.get(requestId);
        Utils.ifNotNull(Activity::finish, ref != null ? ref.get() : null);
        activityRefs.remove(requestId);

        activePresenters.remove(requestId);
    }

    public final void notifyDismissed(boolean finished) {
        onDismissed.accept(finished);
    }

    public final InterstitialAdPlaybackListener getPlaybackListener() {
        return this.playbackListener;
    }

    public final StandaloneAdViewFactory<T> getViewFactory() {
        return this.viewFactory;
    }

    public final boolean isCloseOnFinish() {
        return this.closeOnFinish;
    }
}
