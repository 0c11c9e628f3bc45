/*
 * Wraps ironSource rewarded video, which is driven through static IronSource calls and a single
 * listener slot in IronSourceHelper. A companion flag, rewardedInUse, lets only one instance own
 * that slot at a time. Loading first has the helper extract the placement name, then takes the
 * slot and installs this instance's listener. It reports a load at once if a video is already
 * available, and otherwise asks the SDK to load one. Closing the ad or unloading releases the
 * slot, so another instance can then load.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log

import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.IronSourceHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import com.ironsource.mediationsdk.IronSource

internal class IronSourceRewardedVideo : RewardedVideoAd() {
    @Suppress("PropertyName")
    companion object {
        /**
         * ironSource: only one rewarded ad can be active at a time
         */
        var rewardedInUse = false
    }

    private var placementName: String? = null
    /**
     * Records that this instance set rewardedInUse, so unloading an instance that never took the
     * slot leaves the flag and listener alone.
     */
    private var holdsSlot = false

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // Any result other than Error or Success leaves placementName unchanged and loading
        // continues.
        when (val result = IronSourceHelper.initAndExtractPlacementName(activity, adId)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                return false
            }

            is ActionResult.Success -> {
                placementName = result.value
            }

            else -> {}
        }

        // The flag is checked after the helper call, so a second instance still runs
        // initialization before it fails here.
        if (rewardedInUse) {
            notifyListenerThatAdFailedToLoad("ironSource rewarded video ad already in use")
            return false
        }

        rewardedInUse = true
        holdsSlot = true
        IronSourceHelper.setRewardedVideoListener(createRewardedVideoListener())

        // A video that is already available is reported as loaded immediately, without a new load
        // request.
        if (IronSource.isRewardedVideoAvailable()) {
            notifyListenerThatAdWasLoaded()
        } else {
            IronSource.loadRewardedVideo()
        }

        return true
    }

    override fun showInternal(): Boolean {
        // Show needs both an available video and a placement that the SDK does not report as
        // capped.
        return if (IronSource.isRewardedVideoAvailable() && !IronSource.isRewardedVideoPlacementCapped(placementName)) {
            IronSource.showRewardedVideo(placementName)
            true
        } else {
            false
        }
    }

    override fun unloadInternal() {
        // Only the instance that holds the slot clears the shared listener and flag.
        if (holdsSlot) {
            IronSourceHelper.setRewardedVideoListener(null)
            rewardedInUse = false
            holdsSlot = false
        }
        placementName = null
    }

    private fun createRewardedVideoListener(): IronSourceHelper.RewardedVideoListener {
        return object : IronSourceHelper.RewardedVideoListener {
            override fun onRewarded(reward: AATKitReward?) {
                notifyListenerThatUserEarnedIncentive(reward)
            }

            override fun onAdLoaded() {
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdOpened() {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdShowFailed(errorMessage: String?) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(this@IronSourceRewardedVideo, "Failed to show ad, error: $errorMessage")
                }

                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onAdClicked() {
                notifyListenerThatAdWasClicked()
            }

            override fun onAdFailedToLoad(errorMessage: String?) {
                notifyListenerThatAdFailedToLoad(errorMessage)
            }

            override fun onAdClosed() {
                // Closing the ad releases the shared slot and the listener through the same path
                // as unload.
                unloadInternal()
            }
        }
    }
}
