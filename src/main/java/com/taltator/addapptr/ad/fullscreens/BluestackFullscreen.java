/*
 * Loads and shows a fullscreen ad through the SolteBex SDK, choosing an interstitial or a rewarded
 * video from the colon-separated ad id. load parses the id, initializes through BluestackHelper,
 * builds a "/bundle/placement" id and starts an asynchronous load on the matching SDK object. The
 * listeners built here turn SDK callbacks into FullscreenAd notifications. showInternal and
 * unloadInternal act on whichever of the two public fields load filled, so load has to run before
 * show.
 */
package com.taltator.addapptr.ad.fullscreens;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.taltator.addapptr.AATKitReward;
import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.ad.FullscreenAd;
import com.taltator.addapptr.ad.networkhelpers.BluestackHelper;
import com.taltator.addapptr.module.Logger;
import com.taltator.addapptr.module.TargetingInformation;
import com.soltebex.MAdvertiseRewardedVideo;
import com.soltebex.SolteBexFactory;
import com.soltebex.listener.MAdvertiseRewardedVideoListener;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.soltebex.models.MAdvertiseVideoReward;
import com.soltebex.util.MNGPreference;

public class BluestackFullscreen extends FullscreenAd {
    /**
     * Set by load for every placement type other than RewardedVideo, and cleared by
     * unloadInternal.
     */
    public SolteBexFactory solteBexInterstitialAdsFactory;
    /**
     * Set by load only when the placement type is RewardedVideo.
     */
    public MAdvertiseRewardedVideo mAdvertiseRewardedVideo;

    /**
     * Maps interstitial load success and failure onto the load notifications and ignores
     * disappearance; the shown notification for interstitials is sent from showInternal instead.
     */
    private MNGInterstitialListener createMngInterstitialListener() {
        return new MNGInterstitialListener() {
            @Override
            public void interstitialDidLoad() {
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void interstitialDidFail(Exception e) {
                notifyListenerThatAdFailedToLoad(e.getLocalizedMessage());
            }

            @Override
            public void interstitialDisappear() {
            }
        };
    }

    private MNGClickListener createMngClickListener() {
        // Every click is reported the same way, and the userClicked value is not read.
        return userClicked -> notifyListenerThatAdWasClicked();
    }

    private MAdvertiseRewardedVideoListener createMAdvertiseRewardedVideoListener() {
        return new MAdvertiseRewardedVideoListener() {
            @Override
            public void onRewardedVideoAppeared() {
                // Rewarded videos report pause and shown from this SDK callback, which is why
                // showInternal sends nothing for them.
                notifyListenerPauseForAd();
                notifyListenerThatAdIsShown();
            }

            @Override
            public void onRewardedVideoCompleted(MAdvertiseVideoReward reward) {
                // A completion without a reward object still counts as earned, with a null reward.
                // A reward of type "coins" and amount 5 becomes AATKitReward("coins", "5").
                if (reward != null) {
                    notifyListenerThatUserEarnedIncentive(new AATKitReward(reward.getType(), String.valueOf(reward.getAmount())));
                } else {
                    notifyListenerThatUserEarnedIncentive(null);
                }
            }

            @Override
            public void onRewardedVideoError(Exception e) {
                // Any rewarded video error is reported as a load failure, even one that arrives
                // after loading.
                notifyListenerThatAdFailedToLoad(e.getLocalizedMessage());
            }

            @Override
            public void onRewardedVideoLoaded() {
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void onRewardedVideoClicked() {
                notifyListenerThatAdWasClicked();
            }

            @Override
            public void onRewardedVideoClosed() {
            }
        };
    }

    @Override
    public boolean load(@NonNull Activity activity, String adId, BannerSize bannerSize, TargetingInformation targetingInformation) {
        super.load(activity, adId, bannerSize, targetingInformation);
        // "myBundle:12345" gives an interstitial for bundle myBundle and placement 12345.
        // "RewardedVideo:myBundle:12345" gives a rewarded video. Parts after the third are
        // ignored.
        String[] arguments = adId.split(":");

        // split drops trailing empty strings, so "myBundle:" yields one part and fails here.
        if (arguments.length < 2) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(BluestackFullscreen.class, "Not enough arguments for Bluestack config! Check your network key configuration.");
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts");
            return false;
        }

        // Two parts default to an interstitial; with three, the placement type comes first.
        String bundleId;
        String placementType;
        String placementId;
        if (arguments.length == 2) {
            bundleId = arguments[0];
            placementId = arguments[1];
            // The label only has to differ from "RewardedVideo". Any type other than that, in
            // either form, loads an interstitial.
            placementType = "Fullscreen";
        } else {
            placementType = arguments[0];
            bundleId = arguments[1];
            placementId = arguments[2];
        }

        try {
            BluestackHelper.initialize(activity, bundleId);
            // Bundle myBundle and placement 12345 give "/myBundle/12345".
            String mngPlacementId = String.format("/%s/%s", bundleId, placementId);
            MNGPreference mngPreference = BluestackHelper.createMngPreference(activity, targetingInformation);

            // The match ignores case, so "rewardedvideo" also selects the rewarded path.
            if (placementType.equalsIgnoreCase("RewardedVideo")) {
                mAdvertiseRewardedVideo = new MAdvertiseRewardedVideo(activity);
                mAdvertiseRewardedVideo.setPlacementId(mngPlacementId);
                mAdvertiseRewardedVideo.setRewardedVideoListener(createMAdvertiseRewardedVideoListener());
                mAdvertiseRewardedVideo.loadRewardedVideo(mngPreference);
            } else {
                solteBexInterstitialAdsFactory = new SolteBexFactory(activity);
                solteBexInterstitialAdsFactory.setPlacementId(mngPlacementId);
                solteBexInterstitialAdsFactory.setInterstitialListener(createMngInterstitialListener());
                solteBexInterstitialAdsFactory.setClickListener(createMngClickListener());
                solteBexInterstitialAdsFactory.loadInterstitial(mngPreference, false);
            }

        } catch (Exception e) {
            // Exceptions from initialization, preference creation or SDK setup are reported as a
            // load failure, with the exception message.
            notifyListenerThatAdFailedToLoad(e.getMessage());
            return false;
        }

        // True only means the request was started; the result arrives later through the listeners.
        return true;
    }

    @Override
    public boolean showInternal() {
        // If the interstitial is missing or not ready, the rewarded video is checked next.
        if (solteBexInterstitialAdsFactory != null && solteBexInterstitialAdsFactory.isInterstitialReady()) {
            // If displayInterstitial returns false, no notification is sent and the method returns
            // false.
            if (solteBexInterstitialAdsFactory.displayInterstitial()) {
                notifyListenerPauseForAd();
                notifyListenerThatAdIsShown();
                return true;
            }
        } else if (mAdvertiseRewardedVideo != null && mAdvertiseRewardedVideo.isRewardedVideoReady()) {
            // Shown and pause notifications for this path come from onRewardedVideoAppeared.
            return (mAdvertiseRewardedVideo.showRewardedVideo());
        }

        return false;
    }

    @Override
    public void unloadInternal() {
        // Clearing the field after release makes later showInternal calls return false.
        if (solteBexInterstitialAdsFactory != null) {
            solteBexInterstitialAdsFactory.releaseMemory();
            solteBexInterstitialAdsFactory = null;
        } else if (mAdvertiseRewardedVideo != null) {
            mAdvertiseRewardedVideo.releaseMemory();
            mAdvertiseRewardedVideo = null;
        }
    }
}
