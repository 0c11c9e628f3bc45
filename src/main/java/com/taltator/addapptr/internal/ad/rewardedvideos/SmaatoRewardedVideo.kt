/*
 * Bridges Smaato's rewarded interstitial to RewardedVideoAd. No ad object exists until Smaato
 * calls onAdLoaded. loadInternal only requests an ad for the ad space id from SmaatoHelper and
 * hands over a listener, and the listener stores the delivered ad for showInternal. Unloading
 * clears both the listener reference and the stored ad.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.SmaatoHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedError
import com.smaato.sdk.rewarded.RewardedInterstitial
import com.smaato.sdk.rewarded.RewardedInterstitialAd
import com.smaato.sdk.rewarded.RewardedRequestError

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class SmaatoRewardedVideo : RewardedVideoAd() {

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Kept in a field so that the listener handed to loadAd stays referenced by this adapter until
     * unload.
     */
    private var rewardevEventListener: EventListener? = null

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // Success carries the ad space id; an Error carries the message that is passed on as the
        // load failure.
        val adSpaceId = SmaatoHelper.initAndExtractAdSpaceId(adId, this.activity.application)
        when (adSpaceId) {
            is ActionResult.Success -> {
                rewardevEventListener = createRewardedEventListener()
                // The listener is assigned just above, so the non-null assertion holds here.
                RewardedInterstitial.loadAd(adSpaceId.value, rewardevEventListener!!)
                return true
            }
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(adSpaceId.message)
                return false
            }
        }
    }

    private fun createRewardedEventListener() = object : EventListener {
        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            // The ad is stored only here, so showInternal has nothing to show until this callback
            // has run.
            rewardedInterstitialAd = ad
            notifyListenerThatAdWasLoaded()
        }

        override fun onAdFailedToLoad(rewardedRequestError: RewardedRequestError) {
            notifyListenerThatAdFailedToLoad(rewardedRequestError.rewardedError.toString())
        }

        override fun onAdClicked(rewardedInterstitialAd: RewardedInterstitialAd) {
            notifyListenerThatAdWasClicked()
        }

        override fun onAdStarted(rewardedInterstitialAd: RewardedInterstitialAd) {
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        // Smaato's reward callback carries no name or amount, so a null reward is reported.
        override fun onAdReward(rewardedInterstitialAd: RewardedInterstitialAd) {
            notifyListenerThatUserEarnedIncentive(null)
        }

        // Errors raised for an ad that has already loaded are also reported through the
        // load-failure notification.
        override fun onAdError(rewardedInterstitialAd: RewardedInterstitialAd, rewardedError: RewardedError) {
            notifyListenerThatAdFailedToLoad(rewardedError.toString())
        }

        // Expiry and close are ignored, so this adapter sends no dismissal notification.
        override fun onAdTTLExpired(rewardedInterstitialAd: RewardedInterstitialAd) {}

        override fun onAdClosed(rewardedInterstitialAd: RewardedInterstitialAd) {}
    }

    override fun showInternal(): Boolean {
        // showAd is reached only after onAdLoaded has stored an ad.
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd!!.showAd()
        }
        return true
    }

    override fun unloadInternal() {
        rewardevEventListener = null
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd = null
        }
    }
}
