/*
 * Shows an already-loaded ad container full screen as a modal, then puts it back where it was when
 * the modal closes. A caller stores the container in VisxAdSDKManager.containerCache and calls
 * start with its ad unit id. onCreate takes the container out of the cache and detaches it from
 * its current parent, remembering that parent and its index. It then places the container in a
 * translucent full-screen layout and adds a close button. The close button, the back key and the
 * container's modal callback all lead to dismissModal, which undoes these steps and finishes the
 * activity.
 */
package com.zendelia.visx.sdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import android.content.Context;
import android.content.Intent;

import it.midanix.enigmisticacruciverba.R;
import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;

public class VisxExpandAdModalActivity extends Activity {

    // globals
    public static final int ZERO_FLAG = 0;

    // activity ui elements
    public RelativeLayout modalLayout;
    public VisxAdViewContainer adContainer;
    public VisxAdViewContainer.ModalViewCallback modalCallback;
    public ViewGroup originalParent;
    /**
     * Position of the container inside originalParent; it stays -1 when the container had no
     * parent, and originalParent then stays null as well.
     */
    private int originalIndex = -1;
    public Button closeButton;

    /**
     * Dismisses this Activity and shows content in {@link VisxAdViewContainer}
     */
    public final void dismissModal() {
        if (modalLayout != null) {
            modalLayout.removeAllViews();
        }

        if (adContainer != null) {
            // The container's callback puts the ad state back to DEFAULT.
            adContainer.onCloseExpandedAd();
            // onCreate added the close button to the container with this activity as its context,
            // so it is taken off before the container goes back to its host.
            if (closeButton != null) { adContainer.removeView(closeButton); }
            if (adContainer.getParent() != null) {
                ((ViewGroup)adContainer.getParent()).removeView(adContainer);
            }
            // Math.min clamps the index if the parent lost children in the meantime: with
            // originalIndex 3 and only two children left, the container is appended at index 2.
            if (originalParent != null) originalParent.addView(adContainer, Math.min(originalIndex, originalParent.getChildCount())); // added back at its former index
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get adUnitId
        String adUnitId = getIntent().getExtras().getString("ad_unit_id_key");
        if (adUnitId == null) {
            Log.d("VISX_SDK", "VisxExpandAdModalActivity onCreate failed. AdUnitId is null");
            finish();
        }

        // remove title bar and go fullscreen below API 30
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Handed to the container below so the container can close the modal itself by calling
        // back into dismissModal.
        modalCallback = this::dismissModal;

        // receive adContainer with given AdUnitId from the manager's static container cache
        adContainer = VisxAdSDKManager.containerCache.remove(adUnitId);
        if (adContainer != null) {
            adContainer.setModalViewCallback(modalCallback);

            // add adContent in adView to modal holder
            modalLayout = new RelativeLayout(this);
            if (adContainer.getParent() != null) {
                // The parent gets the container back through addView.
                originalParent = (ViewGroup) adContainer.getParent();
                // Recorded before removeView, because indexOfChild returns -1 once the child is
                // detached.
                originalIndex = originalParent.indexOfChild(adContainer);

                ((ViewGroup)adContainer.getParent()).removeView(adContainer);
            }
            modalLayout.addView(adContainer);
            modalLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // An alpha of 0x33 over black gives a translucent backdrop behind the ad.
            modalLayout.setBackgroundColor(Color.parseColor("#33000000"));
            setContentView(modalLayout);

            // hide the status bar for API >= 30
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars());
                }
            }
        }

        if (adContainer == null) {
            finish();
            return;
        }

        closeButton = new Button(this);
        closeButton.setText("");
        closeButton.setBackground(getDrawable(R.drawable.ic_grey_close));
        closeButton.setOnClickListener(v -> dismissModal());

        // This line runs only when a container was found, so adContainer is non-null here.
        adContainer.addView(closeButton);
        // Converts 30 dp to pixels; at density 2.0 the button is 60 by 60 px.
        int buttonSize = (int) (getResources().getDisplayMetrics().density * 30.0f);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                buttonSize,
                buttonSize);
        // These rules pin the button to the top-right corner of the container's first child,
        // located by that child's id.
        if (adContainer.getChildAt(0) != null) {
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_TOP, adContainer.getChildAt(0).getId());
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, adContainer.getChildAt(0).getId());
            closeButton.setLayoutParams(buttonLayoutParams);
        }
    }

    /**
     * Opens the modal for the container stored under adUnitId in VisxAdSDKManager.containerCache.
     */
    public static void start(Context context, String adUnitId) {
        Intent intent = new Intent(context, VisxExpandAdModalActivity.class);
        intent.putExtra("ad_unit_id_key", adUnitId);
        // Lets start be called with any Context, including one that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // remove activity transition effect
        overridePendingTransition(ZERO_FLAG, ZERO_FLAG);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Besides ending the activity, this returns the container to its host and removes the
        // close button.
        dismissModal();
    }
}
