/*
 * Adapts the Huawei reward ad SDK to the RewardedVideoAd base class. Loading initializes the SDK,
 * applies the mute flag and the network request options, then creates a RewardAd and starts
 * loading it with a listener that reports success or failure. Showing works only after the
 * RewardAd reports isLoaded, and it passes a status listener that turns open and reward events
 * into the base class's shown and incentive notifications. The held rewardAd is shared by pause,
 * resume, show and unload. Unload destroys the ad and drops it, so a new load is needed before the
 * next show.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.HwAds
import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAd
import com.huawei.hms.ads.reward.RewardAdLoadListener
import com.huawei.hms.ads.reward.RewardAdStatusListener
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.HuaweiHelper

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class HuaweiRewardedVideo : RewardedVideoAd() {
    private var rewardAd: RewardAd? = null

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        HwAds.init(activity)
        // The mute flag is set through the static HwAds call before the ad object exists, so it is
        // in place for this load.
        HwAds.setVideoMuted(isMuteVideoAds)

        HuaweiHelper.setRequestOptions(config.network)

        val adParam = AdParam.Builder().build()
        rewardAd = RewardAd(activity, adId).apply {
            loadAd(adParam, createRewardAdLoadListener())
        }

        // True only means the request started; the outcome arrives later through the load
        // listener.
        return true
    }

    override fun pause() {
        // The ad is paused before the base pause, and in resume it is resumed after the base
        // resume, so the two orders mirror each other.
        rewardAd?.pause()
        super.pause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)
        rewardAd?.resume()
    }

    override fun showInternal(): Boolean {
        // A null ad or one still loading both fail this check, so show returns false without
        // calling the SDK.
        if (rewardAd?.isLoaded != true) {
            return false
        }

        rewardAd?.show(activity, createRewardAdStatusListener())

        return true
    }

    override fun unloadInternal() {
        rewardAd?.destroy()
        rewardAd = null
    }

    private fun createRewardAdLoadListener(): RewardAdLoadListener {
        return object : RewardAdLoadListener() {
            override fun onRewardAdFailedToLoad(errorCode: Int) {
                notifyListenerThatAdFailedToLoad("error code $errorCode")
                super.onRewardAdFailedToLoad(errorCode)
            }

            override fun onRewardedLoaded() {
                super.onRewardedLoaded()
                notifyListenerThatAdWasLoaded()
            }
        }
    }

    private fun createRewardAdStatusListener(): RewardAdStatusListener {
        return object : RewardAdStatusListener() {
            override fun onRewardAdOpened() {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
                super.onRewardAdOpened()
            }

            override fun onRewarded(reward: Reward) {
                // The numeric reward amount is converted to text before it is wrapped in
                // AATKitReward.
                notifyListenerThatUserEarnedIncentive(AATKitReward(reward.name, reward.amount.toString()))

                super.onRewarded(reward)
            }

        }
    }
}
