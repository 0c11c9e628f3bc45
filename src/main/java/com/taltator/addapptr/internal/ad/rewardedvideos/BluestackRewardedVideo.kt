/*
 * Adapts a Bluestack rewarded video to the rewarded-video base class. A "site:placement" ad id
 * becomes an initialized SDK, a claimed placement and a loaded video, and the video's callbacks
 * become load, show, click, reward and error notifications. The placement id is claimed in a
 * shared registry so only one instance loads it, and unload frees the video and then releases that
 * claim. Any exception thrown during load becomes a load failure instead of propagating.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log
import androidx.annotation.RestrictTo
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper
import com.taltator.addapptr.internal.module.Logger
import com.soltebex.MAdvertiseRewardedVideo
import com.soltebex.listener.MAdvertiseRewardedVideoListener
import com.soltebex.models.MAdvertiseVideoReward
import com.soltebex.util.MNGPreference

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class BluestackRewardedVideo : RewardedVideoAd() {

    private var mAdvertiseRewardedVideo: MAdvertiseRewardedVideo? = null
    /**
     * Set only after the placement claim succeeds, and cleared on unload so that a second unload
     * does not release the claim again.
     */
    private var placementId: String? = null

    private fun createMAdvertiseRewardedVideoListener(): MAdvertiseRewardedVideoListener {
        return object : MAdvertiseRewardedVideoListener {
            override fun onRewardedVideoLoaded() {
                notifyListenerThatAdWasLoaded()
            }

            override fun onRewardedVideoAppeared() {
                // Pause is reported before the shown notification.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onRewardedVideoClicked() {
                notifyListenerThatAdWasClicked()
            }

            override fun onRewardedVideoClosed() {
            }

            /**
             * Completion carries the reward: a null reward is reported as an incentive with no
             * details, otherwise its type is reported together with its amount as text.
             */
            override fun onRewardedVideoCompleted(mAdvertiseVideoReward: MAdvertiseVideoReward?) {
                if (mAdvertiseVideoReward != null) {
                    notifyListenerThatUserEarnedIncentive(
                        AATKitReward(
                            mAdvertiseVideoReward.type,
                            mAdvertiseVideoReward.amount.toString()
                        )
                    )
                } else {
                    notifyListenerThatUserEarnedIncentive(null)
                }
            }

            /**
             * SDK errors are reported as load failures, using the exception's localized message.
             */
            override fun onRewardedVideoError(e: Exception) {
                notifyListenerThatAdFailedToLoad(e.localizedMessage)
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // "123:456" splits into ["123", "456"]; an id without a colon gives one part and fails in
        // the else branch.
        val split = adId.split(":").toTypedArray()
        if (split.size >= 2) {
            val siteId: String = split[0]
            val placementId: String = split[1]

            try {
                // The SDK is initialized with the site id before the placement is claimed, so a
                // failed initialization leaves no claim behind.
                if (!BluestackHelper.initialize(activity, siteId)) {
                    notifyListenerThatAdFailedToLoad("Failed to initialise Bluestack SDK")
                    return false
                }
                // Site "123" and placement "456" give "/123/456"; the SDK receives this combined
                // id, while the registry holds only "456".
                val combinedPlacementId = String.format("/%s/%s", siteId, placementId)

                // Targeting information from the base class becomes the preference object sent
                // with the load request.
                val mngPreference: MNGPreference =
                    BluestackHelper.createMngPreference(activity, targetingInformation)
                if (!BluestackHelper.addPlacementIdInUse(placementId)) {
                    notifyListenerThatAdFailedToLoad("placementId $placementId is already in use")
                    return false
                }
                this.placementId = placementId
                val video = MAdvertiseRewardedVideo(activity)
                video.setPlacementId(combinedPlacementId)
                video.setRewardedVideoListener(
                    createMAdvertiseRewardedVideoListener()
                )
                video.loadRewardedVideo(mngPreference)
                // The field is set only after loadRewardedVideo returns, so an exception during
                // setup leaves it null; the placement stored above is still released by unload.
                mAdvertiseRewardedVideo = video
                return true
            } catch (e: Exception) {
                notifyListenerThatAdFailedToLoad(e.message)
                return false
            }
        } else {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(
                    BluestackRewardedVideo::class.java,
                    "Not enough arguments for Bluestack config! Check your network key configuration."
                )
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
            return false
        }
    }

    override fun showInternal(): Boolean {
        // Shows only when the SDK reports the video as ready, and returns the SDK's own result
        // from the show call.
        if (mAdvertiseRewardedVideo?.isRewardedVideoReady == true) {
            return mAdvertiseRewardedVideo?.showRewardedVideo() ?: false
        } else {
            return false
        }
    }

    override fun unloadInternal() {
        mAdvertiseRewardedVideo?.releaseMemory()
        mAdvertiseRewardedVideo = null
        placementId?.let { placementId ->
            BluestackHelper.removePlacementIdInUse(placementId)
            this.placementId = null
        }
    }
}
