/*
 * Loads and shows Kidoz rewarded video through the FullscreenAd base class rather than
 * RewardedVideoAd, using a KidozInterstitial created with the REWARDED_VIDEO type. Loading first
 * runs KidozHelper.initialize and stops on an Error result. It then creates the ad, attaches an
 * event listener and a reward listener, and starts the load. The event listener maps readiness,
 * opening, load failure and no offers to base-class notifications, while the reward listener
 * reports an earned incentive without reward details.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.KidozHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.kidoz.sdk.api.KidozInterstitial
import com.kidoz.sdk.api.ui_views.interstitial.BaseInterstitial

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class KidozRewardedVideo : FullscreenAd() {
    private var kidozRewardedVideo: KidozInterstitial? = null

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        when (val result = KidozHelper.initialize(activity, adId)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                return false
            }

            is ActionResult.Success -> {}
            else -> {}
        }

        kidozRewardedVideo = KidozInterstitial(activity, KidozInterstitial.AD_TYPE.REWARDED_VIDEO)
        kidozRewardedVideo?.setOnInterstitialEventListener(createInterstitialEventListener())
        kidozRewardedVideo?.setOnInterstitialRewardedEventListener(createInterstitialRewardedEventListener())
        // Both listeners are attached before loadAd is called, so they are already in place for
        // any callback the load triggers.
        kidozRewardedVideo?.loadAd()

        return true
    }

    override fun showInternal(): Boolean {
        // A null ad or one not yet loaded fails the check, and show returns false.
        return if (kidozRewardedVideo?.isLoaded() == true) {
            kidozRewardedVideo?.show()
            true
        } else {
            false
        }
    }

    override fun unloadInternal() {
        // Only the reference is dropped; no Kidoz call is made on unload.
        kidozRewardedVideo = null
    }

    private fun createInterstitialEventListener(): BaseInterstitial.IOnInterstitialEventListener {
        return object : BaseInterstitial.IOnInterstitialEventListener {
            override fun onReady() {
                notifyListenerThatAdWasLoaded()
            }

            override fun onOpened() {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            /**
             * Closing sends no notification from this listener.
             */
            override fun onClosed() {}

            override fun onLoadFailed() {
                notifyListenerThatAdFailedToLoad("Kidoz load failed")
            }

            /**
             * Having no offers is reported as a load failure with its own message, separate from
             * the onLoadFailed message.
             */
            override fun onNoOffers() {
                notifyListenerThatAdFailedToLoad("Kidoz no offers")
            }
        }
    }

    private fun createInterstitialRewardedEventListener(): BaseInterstitial.IOnInterstitialRewardedEventListener {
        return object : BaseInterstitial.IOnInterstitialRewardedEventListener {
            override fun onRewardReceived() {
                // Null is passed because this callback carries no reward name or amount.
                notifyListenerThatUserEarnedIncentive(null)
            }

            override fun onRewardedStarted() {}
        }
    }
}
