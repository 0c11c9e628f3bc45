/*
 * Displays an interstitial ad container full screen and reports its closing back to the ad core.
 * onCreate removes the container stored under the intent's ad unit id from
 * VisxAdCore.interstitialContainers. It shows the container only if the container still has a
 * child view; otherwise it dismisses right away. dismissModal reaches the ad core through the
 * container's callback, marks an interstitial's expand state HIDDEN, reports the close and
 * finishes. The back key first fires a visxOnBackPressed event into the ad page's script and then
 * dismisses.
 */
package com.zendelia.visx.sdk.view;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.VisxAdCore;
import com.zendelia.visx.sdk.adview.VisxAdViewContainer;

import callback.ModalCallbackImpl;
import task.UiDismissTask;
import handler.AdViewHolder;
import webview.ModalView;
import mraid.MraidStates;

public class VisxInterstitialActivity extends Activity {

    // globals
    public static final int ZERO_FLAG = 0;

    // activity ui elements
    public RelativeLayout modalLayout = null;
    public VisxAdViewContainer adContainer;
    public VisxAdViewContainer.ModalViewCallback modalCallback;

    /**
     * Dismisses this Activity and shows content in {@link VisxAdViewContainer}
     */
    public final void dismissModal() {
        // get view and forward onDismissModal call
        if (adContainer != null) {
            // The cast requires the container's callback to be an AdViewHolder, whose core carries
            // the ad's expand state and modal web view.
            AdViewHolder adView = (AdViewHolder) adContainer.callback;
            if (adView.core != null) {
                // Only interstitial cores get the HIDDEN state, and only when a modal view exists
                // to receive it; onAdClosed runs for any non-null core.
                if (adView.core.isInterstitial) {
                    MraidStates.ExpandState state = MraidStates.ExpandState.HIDDEN;
                    ModalView modalView = adView.core.modalView;
                    if (modalView != null) {
                        adView.core.expandState = state;
                        modalView.setState(state);
                    }
                }
                adView.core.onAdClosed();
            }
        }


        if (modalLayout != null) {
            Activity activity = this;
            // modalLayout is non-null only when onCreate actually showed the ad, so the
            // UiDismissTask is posted to the UI thread only in that case.
            activity.runOnUiThread(new UiDismissTask(activity));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event goes to the ad script, then the modal is dismissed.
        if ((adContainer.getChildAt(0) instanceof ModalView)) {
            ModalView child = (ModalView) adContainer.getChildAt(0);
            child.injectJavascript("mraid.fireEvent('visxOnBackPressed');");
        }
        dismissModal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get adUnitId
        String adUnitId = getIntent().getExtras().getString("ad_unit_id_key");
        if (adUnitId == null) {
            Log.d("VISX_SDK", "VisxInterstitialActivity onCreate failed. AdUnitId is null");
            finish();
        }

        // remove title bar and go fullscreen below API 30
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // ModalCallbackImpl is built around this activity and handed to the container below.
        modalCallback = new ModalCallbackImpl(this);

        // receive adContainer with given AdUnitId from VisxAdCore static value collection
        adContainer = VisxAdCore.interstitialContainers.remove(adUnitId);
        if (adContainer != null) {
            // A container with no child counts as an already-consumed ad, as the log below says,
            // and is dismissed instead of shown.
            if (adContainer.getChildAt(0) != null) {
                adContainer.setModalViewCallback(modalCallback);

                // add adContent in adView to modal holder
                modalLayout = new RelativeLayout(this);
                if (adContainer.getParent() != null) {
                    ((ViewGroup)adContainer.getParent()).removeView(adContainer);
                }
                modalLayout.addView(adContainer);
                modalLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                setContentView(modalLayout);

                // hide the status bar for API >= 30
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController controller = getWindow().getInsetsController();
                    if (controller != null) {
                        controller.hide(WindowInsets.Type.statusBars());
                    }
                }
            } else {
                Log.d("VISX_SDK", "Visx Interstitial failed. The ad is already consumed");
                // dismissModal still notifies the core, so the ad is reported closed even though
                // nothing was shown.
                dismissModal();
            }
        } else {
            Log.d("VISX_SDK", "Visx AdViewContainer in Interstitial is null. Closing Interstitial Modal");
            dismissModal();
        }
    }

}
