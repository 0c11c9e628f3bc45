/*
 * Adapts HyBid's rewarded ad to RewardedVideoAd. Loading resolves a zone id through
 * PubNativeHelper and registers it as in use, and only then creates and loads the ad. Unloading
 * destroys the ad and removes the zone id again, which keeps the helper's registration paired with
 * this instance. shouldNotifyResume is raised when the ad opens and cleared on close, pause and
 * resume, so the dismissal fallback is sent at most once per opening.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.PubNativeHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class PubNativeRewardedVideo : RewardedVideoAd() {
    private var rewardedAd: HyBidRewardedAd? = null
    private var shouldNotifyResume = false
    /**
     * Stored so that unloadInternal can release the same zone id that loadInternal registered.
     */
    private var zoneIdForRV: String? = null

    private fun createHyBidRewardedAdListener() = object : HyBidRewardedAd.Listener {
        override fun onRewardedLoaded() {
            notifyListenerThatAdWasLoaded()
        }

        override fun onRewardedLoadFailed(throwable: Throwable) {
            notifyListenerThatAdFailedToLoad("error code: " + throwable.localizedMessage)
        }

        override fun onRewardedOpened() {
            // Raising the flag on open rather than on show means a show that never opens sends no
            // dismissal.
            shouldNotifyResume = true
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        override fun onRewardedClosed() {
            if (shouldNotifyResume) {
                shouldNotifyResume = false
                fallbackNotifyListenerThatAdWasDismissed()
            }
        }

        override fun onRewardedClick() {
            notifyListenerThatAdWasClicked()
        }

        // HyBid supplies no reward details here, so the incentive is reported with a null reward.
        override fun onReward() {
            notifyListenerThatUserEarnedIncentive(null)
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        when (val result = PubNativeHelper.initAndExtractZoneId(activity.application, adId)) {
            is ActionResult.Success -> {
                // If registering the zone id fails, the method returns false before any ad is
                // created.
                val addZoneId = PubNativeHelper.addZoneIdInUse(result.value)
                if (addZoneId is ActionResult.Error) return false else if (addZoneId is ActionResult.Success) {
                    zoneIdForRV = result.value
                    rewardedAd =
                        HyBidRewardedAd(activity, result.value, createHyBidRewardedAdListener())
                            .apply {
                                load()
                            }
                }
                // True means a load was requested; its success or failure arrives later through
                // the listener.
                return true
            }
            is ActionResult.Error -> {
                // Initialisation errors are only logged, and only when ERROR logging is enabled;
                // the caller sees the false return.
                if (Logger.isLoggable(Log.ERROR)) Logger.e(
                    PubNativeRewardedVideo::class.java,
                    "Failed to initialize PubNative library: ${result.message}"
                )
                return false
            }
        }
    }

    /**
     * Cleared before the base pause so that a close arriving afterwards sends no dismissal
     * fallback.
     */
    override fun pause() {
        shouldNotifyResume = false
        super.pause()
    }

    override fun resume(activity: Activity) {
        shouldNotifyResume = false
        super.resume(activity)
    }

    override fun showInternal(): Boolean {
        rewardedAd?.also {
            if (it.isReady) {
                it.show()
                return true
            }
        }
        return false
    }

    override fun unloadInternal() {
        rewardedAd?.destroy()
        // Skipped when no zone id was stored, for example when the load never reached
        // registration.
        zoneIdForRV?.let { PubNativeHelper.removeZoneIdInUse(it) }
    }
}
