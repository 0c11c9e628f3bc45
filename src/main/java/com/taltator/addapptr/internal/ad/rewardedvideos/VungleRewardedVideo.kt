/*
 * Wraps a Vungle rewarded ad as a RewardedVideoAd. loadInternal asks VungleHelper to resolve a
 * placement, and on success stores it and builds and loads a RewardedAd that carries the listener.
 * That listener forwards Vungle callbacks to the base-class notifications only when the callback's
 * placement matches the stored one. showInternal plays only an ad that reports it can play, and
 * unloadInternal detaches the listener and drops the ad.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.VungleHelper
import com.vungle.ads.AdConfig
import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleError

internal class VungleRewardedVideo : RewardedVideoAd() {
    /**
     * Set only when VungleHelper reports success. Every listener callback compares it with the
     * callback's placement, and showInternal refuses to play while it is null.
     */
    private var placementId: String? = null
    private var rewardedVideoAd: RewardedAd? = null

    private fun createBaseAdListener(): RewardedAdListener {
        return object : RewardedAdListener {
            override fun onAdClicked(baseAd: BaseAd) {
                if (placementId.equals(baseAd.placementId)) {
                    notifyListenerThatAdWasClicked()
                }
            }

            override fun onAdEnd(baseAd: BaseAd) {}

            override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
                if (placementId.equals(baseAd.placementId)) {
                    notifyListenerThatAdFailedToLoad(adError.localizedMessage)
                }
            }

            override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
                if (placementId.equals(baseAd.placementId)) {
                    notifyListenerThatAdFailedToLoad("Failed to play: " + adError.localizedMessage)
                }
            }

            override fun onAdImpression(baseAd: BaseAd) {}

            override fun onAdLeftApplication(baseAd: BaseAd) {}

            override fun onAdLoaded(baseAd: BaseAd) {
                // A load counts as success only when the ad is playable and its placement matches;
                // any other loaded callback is reported as a load failure.
                if (baseAd.canPlayAd() && placementId.equals(baseAd.placementId)) {
                    notifyListenerThatAdWasLoaded()
                } else {
                    notifyListenerThatAdFailedToLoad("Vungle rewardedVideo ad cannot play")
                }
            }

            override fun onAdRewarded(baseAd: BaseAd) {
                if (placementId.equals(baseAd.placementId)) {
                    notifyListenerThatUserEarnedIncentive(null)
                }
            }

            override fun onAdStart(baseAd: BaseAd) {
                if (placementId.equals(baseAd.placementId)) {
                    // Pausing is signalled before the shown notification, so the listener sees
                    // both, in that order, when playback starts.
                    notifyListenerPauseForAd()
                    notifyListenerThatAdIsShown()
                }
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // The returned Boolean comes straight from VungleHelper.makeRequest; the ad itself is
        // created and loaded later, inside onSucceeded.
        return VungleHelper.makeRequest(activity, adId, object : VungleHelper.LoadListener {
            override fun onFailed(reason: String) {
                notifyListenerThatAdFailedToLoad(reason)
            }

            override fun onSucceeded(placementId: String) {
                this@VungleRewardedVideo.placementId = placementId
                rewardedVideoAd = RewardedAd(activity, placementId, AdConfig()).also {
                    it.setAdListener(createBaseAdListener())
                    it.load()
                }
            }
        })
    }

    override fun showInternal(): Boolean {
        return if (placementId != null && rewardedVideoAd != null && rewardedVideoAd?.canPlayAd() == true) {
            rewardedVideoAd?.play()
            true
        } else false
    }

    override fun unloadInternal() {
        // The listener is cleared before the reference is dropped, so the discarded ad's later
        // callbacks no longer reach this object's notifications.
        rewardedVideoAd?.setAdListener(null)
        rewardedVideoAd = null
    }
}
