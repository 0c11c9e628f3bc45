/*
 * Adapts the Tappx rewarded video to RewardedVideoAd. loadInternal initializes Tappx through
 * TappxHelper, creates the SDK video object with its listener, and requests an ad. The listener
 * maps the SDK callbacks to the base class notifications. showInternal plays the ad only when the
 * object exists and reports isReady, and unloadInternal destroys the object and clears the
 * reference.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.TappxHelper
import com.tappx.sdk.android.TappxAdError
import com.tappx.sdk.android.TappxRewardedVideoListener

/**
 * RewardedVideoAd implemented with Tappx network
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class TappxRewardedVideo : RewardedVideoAd() {
    /**
     * Null until loadInternal passes helper init, and null again after unloadInternal.
     */
    var tappxRewardedVideo: com.tappx.sdk.android.TappxRewardedVideo? = null

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // When helper init fails, false is returned without a failed-to-load notification, unlike
        // the SDK's load-failure callback.
        if (!TappxHelper.init(activity, adId)) {
            return false
        }
        this.tappxRewardedVideo = com.tappx.sdk.android.TappxRewardedVideo(activity, adId).apply {
            // The listener is attached before loadAd so that callbacks from this load reach it.
            setListener(createTappxRewardedVideoListener())
        }
        tappxRewardedVideo?.loadAd()
        return true
    }

    private fun createTappxRewardedVideoListener(): TappxRewardedVideoListener {
        return object : TappxRewardedVideoListener {
            override fun onRewardedVideoLoadFailed(
                tappxRewardedVideo: com.tappx.sdk.android.TappxRewardedVideo?,
                tappxAdError: TappxAdError?
            ) {
                // The error is nullable; Kotlin's toString on null yields the text "null".
                notifyListenerThatAdFailedToLoad(tappxAdError.toString())
            }

            override fun onRewardedVideoLoaded(tappxRewardedVideo: com.tappx.sdk.android.TappxRewardedVideo?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onRewardedVideoStart(tappxRewardedVideo: com.tappx.sdk.android.TappxRewardedVideo?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onRewardedVideoClicked(tappxRewardedVideo: com.tappx.sdk.android.TappxRewardedVideo?) {
                notifyListenerThatAdWasClicked()
            }

            override fun onRewardedVideoCompleted(tappxRewardedVideo: com.tappx.sdk.android.TappxRewardedVideo?) {
                // Completion alone counts as earning the reward. The reward is null because this
                // callback carries no currency or amount.
                notifyListenerThatUserEarnedIncentive(null)
            }

            /**
             * Closing and playback failure send nothing to the listener.
             */
            override fun onRewardedVideoClosed(tappxRewardedVideo: com.tappx.sdk.android.TappxRewardedVideo?) {}

            override fun onRewardedVideoPlaybackFailed(tappxRewardedVideo: com.tappx.sdk.android.TappxRewardedVideo?) {}
        }
    }

    override fun showInternal(): Boolean {
        val rewardedVideo = tappxRewardedVideo
        // The local copy allows the smart cast. Without a ready video, false is returned and
        // nothing is shown.
        return if (null != rewardedVideo && rewardedVideo.isReady) {
            rewardedVideo.show()
            true
        } else {
            false
        }
    }

    override fun unloadInternal() {
        tappxRewardedVideo?.destroy()
        tappxRewardedVideo = null
    }
}
