/*
 * Adapts an AppLovin MAX rewarded ad to the library's rewarded-video base class. A "token:unit" ad
 * id becomes an SDK instance and a rewarded ad, and the ad's callbacks are forwarded as load,
 * show, click and reward notifications. A load claims the unit id in a shared registry so two
 * instances cannot load the same unit, and unload gives that claim back and destroys the ad. From
 * a started load until unload, the instance asks that its interaction listener be kept so the
 * reward callback can still reach it, and that callback clears the listener itself.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log
import androidx.annotation.RestrictTo
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.AppLovinMaxHelper
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class AppLovinMaxRewardedVideo : RewardedVideoAd() {

    private var adUnitId: String? = null
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Becomes true once a load has been started and false again on unload;
     * shouldClearInteractionListener returns its inverse, so the listener is kept while a reward
     * may still arrive.
     */
    private var waitingForRewardCallback = false

    private fun createMaxRewardedAdListener(): MaxRewardedAdListener {
        return object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                notifyListenerThatAdFailedToLoad(error?.message)
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                // Pause is reported before the shown notification, so listeners hear of the pause
                // first.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            }

            override fun onAdClicked(ad: MaxAd?) {
                notifyListenerThatAdWasClicked()
            }

            override fun onAdHidden(ad: MaxAd?) {
            }

            override fun onRewardedVideoStarted(ad: MaxAd?) {
            }

            override fun onRewardedVideoCompleted(ad: MaxAd?) {
            }

            /**
             * A null reward is still reported, as an incentive with no details; otherwise the
             * label is passed on and the amount is turned into text, so 10 becomes "10".
             */
            override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
                if (reward != null) {
                    notifyListenerThatUserEarnedIncentive(
                        AATKitReward(reward.label, reward.amount.toString())
                    )
                } else {
                    notifyListenerThatUserEarnedIncentive(null)
                }
                // The reward has been delivered, so the interaction listener can be released
                handler.post {
                    this@AppLovinMaxRewardedVideo.setInteractionListener(null)
                }
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // "token:unit" splits into ["token", "unit"], and any parts past the second are ignored;
        // an id with no colon gives one part and fails in the else branch.
        val split = adId.split(":").toTypedArray()
        if (split.size >= 2) {
            val networkAccessToken = split[0]
            val unitId = split[1]
            // The age-restricted flag is set from the child-directed setting before the SDK
            // instance is obtained.
            AppLovinPrivacySettings.setIsAgeRestrictedUser(ChildNetworkStopList.isChildDirected(), activity)
            val sdk = AppLovinSdk.getInstance(
                networkAccessToken,
                AppLovinSdkSettings(activity),
                activity
            )
            sdk.mediationProvider = "max"
            sdk.settings.isMuted = isMuteVideoAds

            // A false return means another instance already holds this unit, so the load fails
            // before any ad is created.
            if (!AppLovinMaxHelper.addUnitIdInUse(unitId)) {
                notifyListenerThatAdFailedToLoad("adUnitId already in use")
                return false
            }
            // Stored only after a successful claim, so unload releases only this instance's claim.
            adUnitId = unitId

            rewardedAd = MaxRewardedAd.getInstance(unitId, sdk, activity)
            // The listener is attached before loadAd so the load result reaches it.
            rewardedAd?.setListener(createMaxRewardedAdListener())
            rewardedAd?.loadAd()
            waitingForRewardCallback = true

            return true
        } else {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(
                    AppLovinMaxRewardedVideo::class.java,
                    "Not enough arguments for AppLovinMax config! Check your network key configuration."
                )
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
            return false
        }
    }

    override fun showInternal(): Boolean {
        // Shows only when the SDK reports the ad as ready; otherwise it returns false and shows
        // nothing.
        if (rewardedAd?.isReady == true) {
            rewardedAd?.showAd()
            return true
        } else {
            return false
        }
    }

    override fun unloadInternal() {
        // The claim is released only if this instance made one; a load that failed its claim
        // leaves adUnitId null.
        adUnitId?.let { AppLovinMaxHelper.removeUnitIdInUse(it) }
        rewardedAd?.destroy()
        rewardedAd = null
        waitingForRewardCallback = false
    }

    override fun shouldClearInteractionListener(): Boolean {
        return !waitingForRewardCallback
    }
}
