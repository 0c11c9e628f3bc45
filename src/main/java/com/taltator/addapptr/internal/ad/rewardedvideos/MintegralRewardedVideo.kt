/*
 * Adapts the Mintegral rewarded video handler to the RewardedVideoAd base class. Loading builds a
 * handler from values returned by MintegralHelper, attaches a listener and starts a load, and the
 * listener turns Mintegral callbacks into the base class's notify calls. Showing is allowed only
 * while the handler exists and reports ready. Unloading drops the handler, so a later show returns
 * false until the next load.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.MintegralHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class MintegralRewardedVideo : RewardedVideoAd() {

    /**
     * Created anew on each successful load and cleared by unloadInternal; while it is null,
     * nothing can be shown.
     */
    private var mbRewardedVideoHandler: MBRewardVideoHandler? = null

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // SDK initialisation and parsing of adId happen in one call; an Error result carries the
        // message that is passed on as the load failure.
        val mintegralValues = MintegralHelper.initAndExtractMintegralValues(this.activity.application, adId)
        when (mintegralValues) {
            is ActionResult.Success -> {
                with(mintegralValues.value) {
                    mbRewardedVideoHandler = MBRewardVideoHandler(this@MintegralRewardedVideo.activity, placementId, unitId)
                    // 1 plays the video muted, 2 with sound
                    mbRewardedVideoHandler?.playVideoMute(if (isMuteVideoAds) 1 else 2)
                    // The listener is attached before load() so that the load outcome callbacks
                    // reach it.
                    mbRewardedVideoHandler?.setRewardVideoListener(createRewardVideoListener())
                    mbRewardedVideoHandler?.load()
                    // True only means a load was requested; the result arrives later through
                    // onVideoLoadSuccess or onVideoLoadFail.
                    return true
                }
            }
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(mintegralValues.message)
                return false
            }
        }
    }

    private fun createRewardVideoListener() = object : RewardVideoListener {
        // Pause is signalled before the shown event, so the host can stop its own activity before
        // the ad takes over.
        override fun onAdShow(p0: MBridgeIds?) {
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        // Ignored, because only onVideoLoadSuccess reports a finished load.
        override fun onLoadSuccess(p0: MBridgeIds?) {}

        override fun onVideoLoadFail(p0: MBridgeIds?, p1: String?) {
            notifyListenerThatAdFailedToLoad(p1)
        }

        override fun onVideoAdClicked(p0: MBridgeIds?) {
            notifyListenerThatAdWasClicked()
        }

        override fun onVideoComplete(p0: MBridgeIds?) {}

        override fun onEndcardShow(p0: MBridgeIds?) {}

        // A failed show is reported through the dismissal fallback, not as a load failure.
        override fun onShowFail(p0: MBridgeIds?, p1: String?) {
            fallbackNotifyListenerThatAdWasDismissed()
        }

        // A reward is granted only when RewardInfo is present and isCompleteView is true, using
        // its name and amount, so closing early gives no reward; no dismissal is sent from here.
        override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?) {
            p1?.run {
                if (isCompleteView) {
                    notifyListenerThatUserEarnedIncentive(AATKitReward(rewardName, rewardAmount))
                }
            }
        }

        override fun onVideoLoadSuccess(p0: MBridgeIds?) {
            notifyListenerThatAdWasLoaded()
        }
    }

    override fun showInternal(): Boolean {
        // isReady is checked so that show() is only attempted on a loaded video; false tells the
        // caller that nothing was displayed.
        if (mbRewardedVideoHandler != null && mbRewardedVideoHandler!!.isReady) {
            mbRewardedVideoHandler?.show()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        mbRewardedVideoHandler = null
    }
}
