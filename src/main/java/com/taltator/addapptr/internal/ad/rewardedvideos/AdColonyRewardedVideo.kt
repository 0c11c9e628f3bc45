/*
 * Loads and shows an AdColony rewarded video for the RewardedVideoAd base class and turns AdColony
 * callbacks into its notify calls. loadInternal parses the ad id into an app id and a zone id,
 * configures AdColony, registers a process-wide reward listener and requests an interstitial.
 * onRequestFilled then stores that interstitial for showInternal. Because the reward listener is
 * global, a companion flag lets one instance at a time hold the rewarded slot, and unloadInternal
 * frees the slot only from the instance that claimed it.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log
import androidx.annotation.RestrictTo
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyRewardListener
import com.adcolony.sdk.AdColonyZone
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.AdColonyHelper
import com.taltator.addapptr.internal.module.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class AdColonyRewardedVideo : RewardedVideoAd() {

    private var loadedRewardedVideo: AdColonyInterstitial? = null
    /**
     * True only in the instance that set rewardedAdInUse during its own load, so unloading any
     * other instance leaves the slot and the global listener alone.
     */
    private var holdsSlot = false

    companion object {
        /**
         * Shared by every instance, and while it is true any further load fails before AdColony is
         * configured.
         */
        private var rewardedAdInUse = false
    }

    private fun createInterstitialListener(): AdColonyInterstitialListener =
        object : AdColonyInterstitialListener() {

            override fun onRequestFilled(adInterstitial: AdColonyInterstitial) {
                loadedRewardedVideo = adInterstitial
                notifyListenerThatAdWasLoaded()
            }

            override fun onClicked(ad: AdColonyInterstitial) {
                notifyListenerThatAdWasClicked()
            }

            override fun onOpened(ad: AdColonyInterstitial) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onRequestNotFilled(zone: AdColonyZone) {
                notifyListenerThatAdFailedToLoad("Request not filled")
            }
        }

    private fun createRewardListener(): AdColonyRewardListener =
        AdColonyRewardListener { reward ->
            if (reward.success()) {
                notifyListenerThatUserEarnedIncentive(
                    AATKitReward(reward.rewardName, reward.rewardAmount.toString())
                )
            }
        }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        val key = AdColonyHelper.parseKey(adId)
        if (key == null) {
            notifyListenerThatAdFailedToLoad("Failed to parse AdColony key")
            return false
        }

        // A bad key or a taken slot returns false before configure, so the slot holder's reward
        // listener is never replaced.
        if (rewardedAdInUse) {
            notifyListenerThatAdFailedToLoad("AdColony rewarded ad is already used on different placement.")
            return false
        }

        if (!AdColonyHelper.configure(activity, key.appId)) {
            notifyListenerThatAdFailedToLoad("Failed to initialise AdColony with ${key.appId} appId")
            return false
        }

        val interstitialListener = createInterstitialListener()
        // The slot is claimed only after configure succeeds. From here load returns true, although
        // the fill or no-fill result arrives later through the interstitial listener.
        rewardedAdInUse = true
        holdsSlot = true

        AdColony.setRewardListener(createRewardListener())

        AdColony.requestInterstitial(
            key.zoneId,
            interstitialListener
        )
        return true
    }

    override fun showInternal(): Boolean {
        return try {
            // Gives false while nothing has been filled yet, and an exception thrown by the SDK is
            // logged and also gives false.
            loadedRewardedVideo?.let { rewardedVideo ->
                if (rewardedVideo.isExpired() && Logger.isLoggable(Log.WARN)) {
                    Logger.w(this, "AdColony rewarded video ad has expired.")
                }
                rewardedVideo.show()
            } ?: false
        } catch (ex: Exception) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Exception when trying to show AdColony ad:" + ex.message)
            }
            false
        }
    }

    override fun unloadInternal() {
        // Only the instance that holds the slot removes the global listener and clears the flag.
        if (holdsSlot) {
            AdColony.removeRewardListener()
            rewardedAdInUse = false
            holdsSlot = false
        }
        // The filled interstitial is destroyed whether or not this instance held the slot.
        loadedRewardedVideo?.destroy()
        loadedRewardedVideo = null
    }
    
}
