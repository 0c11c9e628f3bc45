/*
 * Hosts an interstitial ad inside the base ad activity. getAdView builds the ad view with this
 * activity in its listener roles and adds an obstruction listener that registers the close button
 * with the viewability session tracking the view. Ad and video callbacks are forwarded to
 * base-class actions: a shown ad starts its video or VPAID container, a click stops the close
 * timer and reports the click, an error finishes the activity, and a custom-close change hides or
 * shows the standard close button. onDestroy detaches the listener and releases the view's player,
 * subscription, controllers and resource, removes the view from its parent, and then runs the base
 * teardown.
 */
package com.soltebex.sdk.perf.interstitial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import base.BaseAdActivity;

import com.iab.omid.library.madvertise.adsession.FriendlyObstructionPurpose;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGAdListener;

import impression.ImpressionView;

import interstitial.InterstitialAdView;

import java.util.Iterator;
import java.util.List;

import obstruction.ObstructionListener;
import obstruction.ObstructionSession;

import tracking.ViewabilityTracker;

import video.VideoPlayer;

import viewability.OmidSessionManager;

/**
 * The Class MNGInterstitialAdActivity.
 */
public class MNGInterstitialAdActivity extends BaseAdActivity implements MNGAdListener, VideoPlayer.VideoPlayerListener {

    /**
     * The ad view.
     */
    private InterstitialAdView mInterstitialAdView;
    private ImpressionView mImpressionWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getAdView() {
        // The activity itself is passed as context and in two listener arguments, and the
        // viewability tracker is an empty anonymous subclass that overrides nothing.
        mInterstitialAdView = new InterstitialAdView(
                MNGInterstitialAdActivity.this,
                mAdResponse,
                MNGInterstitialAdActivity.this,
                MNGInterstitialAdActivity.this,
                createObstructionListener(),
                new ViewabilityTracker() {
                });
        return mInterstitialAdView;
    }

    private ObstructionListener createObstructionListener() {
        ObstructionListener listener = new ObstructionListener() {
            @Override
            public void addObstructions(View view) {
                OmidSessionManager sessionManager = OmidSessionManager.getInstance();
                // The close button is read from the closeable container on each call; a null
                // button is skipped in the loop below.
                View[] obstructions = new View[]{mCloseableContainer.getCloseButton()};
                // Nothing is registered until the session manager has started.
                if (!sessionManager.started) {
                    return;
                }
                // Register the close button on the session that tracks this view
                Iterator iterator = ((List) sessionManager.sessions).iterator();
                while (iterator.hasNext()) {
                    ObstructionSession session = (ObstructionSession) iterator.next();
                    if (sessionManager.isSessionForView(session, view)) {
                        try {
                            // A session whose state is -10 is treated as not yet created; the
                            // exception is caught below, so no obstruction is added.
                            if (session.state == -10) {
                                throw new IllegalStateException("adding obstruction for a session that has not been created");
                            }
                            for (View obstruction : obstructions) {
                                if (obstruction != null) {
                                    // Each obstruction is registered with purpose OTHER and no
                                    // detailed reason.
                                    session.adSession.addFriendlyObstruction(obstruction, FriendlyObstructionPurpose.OTHER, null);
                                }
                            }
                        } catch (Exception exception) {
                            // failures while adding obstructions are ignored
                        }
                        return;
                    }
                }
            }

            @Override
            public void endSession(View view) {
                // Once onDestroy has cleared the ad view, ending the session here does nothing.
                if(mInterstitialAdView !=null) {
                    OmidSessionManager.getInstance().endSession(view);
                }
            }
        };
        return listener;
    }

    @Override
    public void onAdShown() {
        starVastVideoContainer();
    }

    @Override
    public void notfiyAdCompleted(MNGAd ad) {
        notfiyAdCompleted();
    }

    @Override
    public void onAdShownVpaid() {
        starVpaidContainer();
    }

    @Override
    public void onAdClicked(MNGAd ad) {
        // The close timer is stopped before the click is reported.
        closeTimer();
        notfiyAdClicked();
    }

    @Override
    public void onAdLoaded(MNGAd ad) {

    }

    @Override
    public void onError(MNGAd ad, Exception exception) {
        // Any ad error closes the activity.
        finish();
    }

    @Override
    public void useCustomCloseChanged(boolean useCustomClose) {
        // The standard close button is hidden when the creative uses a custom close, and
        // shown when it does not.
        if(useCustomClose){
            hideInterstitialCloseButton();
        } else {
            showInterstitialCloseButton();
        }
    }

    @Override
    public void onDestroy() {
        if(mInterstitialAdView != null) {
            // The listener is cleared first, so callbacks fired during the teardown below no
            // longer reach this activity.
            mInterstitialAdView.adListener = null;

            // Every non-null player, subscription, controller and resource is destroyed and cleared.
            if(mInterstitialAdView.videoPlayer != null) {
                mInterstitialAdView.videoPlayer.destroy();
                mInterstitialAdView.videoPlayer = null;
            }
            if(mInterstitialAdView.disposable != null) {
                mInterstitialAdView.disposable.dispose();
                mInterstitialAdView.disposable = null;
            }
            if(mInterstitialAdView.playerController != null) {
                mInterstitialAdView.playerController.destroy();
                mInterstitialAdView.playerController = null;
            }
            if(mInterstitialAdView.adResource != null) {
                mInterstitialAdView.adResource.destroy();
                mInterstitialAdView.adResource = null;
            }
            if(mInterstitialAdView.webAdController != null) {
                mInterstitialAdView.webAdController.destroy();
                mInterstitialAdView.webAdController = null;
            }

            // Removing the view from its parent keeps the released view out of the window's view
            // hierarchy.
            if(mInterstitialAdView.getParent() != null && mInterstitialAdView.getParent() instanceof ViewGroup) {
                ((ViewGroup)mInterstitialAdView.getParent()).removeView(mInterstitialAdView);
            }

            mInterstitialAdView = null;
        }

        if(mImpressionWebView != null) {
            mImpressionWebView.destroy();
            mImpressionWebView = null;
        }

        // The base teardown runs last, after the ad view has been released.
        super.onDestroy();
    }
}
