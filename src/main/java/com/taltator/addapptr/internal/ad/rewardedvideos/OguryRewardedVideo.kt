/*
 * Connects Ogury's opt-in video ad to RewardedVideoAd. Loading parses the ad key through
 * OguryHelper, creates the ad with the resulting ad unit id and starts a load, and the listener
 * maps Ogury callbacks onto the base notifications. The shouldNotifyResume flag is shared by
 * showInternal, pause, resume and the close callback. As a result, the dismissal fallback fires at
 * most once per show and not after a pause or resume.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.OguryHelper
import com.ogury.core.OguryError
import com.ogury.ed.OguryOptinVideoAd
import com.ogury.ed.OguryOptinVideoAdListener
import com.ogury.ed.OguryReward

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class OguryRewardedVideo : RewardedVideoAd() {
    private var rewardedVideo: OguryOptinVideoAd? = null
    /**
     * Raised just before show() and cleared by onAdClosed, pause and resume.
     */
    private var shouldNotifyResume = false

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        val rvArgs = OguryHelper.initAndParseKey(activity.application, adId)
        // Any null helper result ends the load here; a non-null result is used only for its
        // adUnitId.
        if (rvArgs == null) {
            notifyListenerThatAdFailedToLoad("Failed to initialise Ogury SDK")
            return false
        }

        rewardedVideo =
            OguryOptinVideoAd(activity, rvArgs.adUnitId)
                .apply {
                    setListener(createRewardedVideoListener())
                    load()
                }
        return true
    }

    /**
     * Clearing the flag before the base pause means that an onAdClosed arriving afterwards sends
     * no dismissal fallback.
     */
    override fun pause() {
        shouldNotifyResume = false
        super.pause()
    }

    override fun resume(activity: Activity) {
        shouldNotifyResume = false
        super.resume(activity)
    }

    private fun createRewardedVideoListener() = object : OguryOptinVideoAdListener {
        override fun onAdLoaded() = notifyListenerThatAdWasLoaded()
        override fun onAdError(oguryError: OguryError) = notifyListenerThatAdFailedToLoad(oguryError.localizedMessage)
        override fun onAdDisplayed() {
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        // The reward name and value are passed on as Ogury supplies them, with no completion
        // check.
        override fun onAdRewarded(oguryReward: OguryReward) {
            notifyListenerThatUserEarnedIncentive(AATKitReward(oguryReward.name, oguryReward.value))
        }

        // Only the first close after a show reports the dismissal, because the flag is reset here.
        override fun onAdClosed() {
            if (shouldNotifyResume) {
                shouldNotifyResume = false
                fallbackNotifyListenerThatAdWasDismissed()
            }
        }

        override fun onAdClicked() = notifyListenerThatAdWasClicked()
    }

    override fun showInternal(): Boolean {
        rewardedVideo?.also {
            if (it.isLoaded) {
                // The flag is raised before show() so that a close arriving during or after show()
                // is still reported.
                shouldNotifyResume = true
                it.show()
                return true
            }
        }
        return false
    }

    override fun unloadInternal() {
        rewardedVideo = null
    }
}
