/*
 * Adapts AppLovin's incentivized interstitial to the rewarded-video base class, where the ad id is
 * an SDK key optionally followed by ":zone". With a zone, the zone is claimed in a shared registry
 * so only one instance loads it; without one, a companion flag lets only one instance at a time
 * use the zoneless ad. Load preloads the ad and stores it when it is received. Show displays it
 * with reward and click listeners built for that call, and unload gives back whichever claim this
 * instance holds.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.AppLovinHelper

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class AppLovinRewardedVideo : RewardedVideoAd() {
    /**
     * Null until a load gets past its claim checks; show returns false while it is null.
     */
    private var myIncent: AppLovinIncentivizedInterstitial? = null
    private var zoneId: String? = null
    /**
     * Marks that this instance set the shared zoneless flag, so only the instance that set the
     * flag clears it on unload.
     */
    private var holdsSlotWithoutZoneId = false
    private var ad: AppLovinAd? = null
    /**
     * Once set it stays true for the rest of the instance's life, so clicks during later shows are
     * not reported.
     */
    private var adWasClicked = false

    private fun createAdLoadListener(): AppLovinAdLoadListener {
        return object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                this@AppLovinRewardedVideo.ad = ad
                notifyListenerThatAdWasLoaded()
            }

            override fun failedToReceiveAd(arg0: Int) {
                notifyListenerThatAdFailedToLoad("error code $arg0")
            }
        }
    }

    private fun createAdClickListener(): AppLovinAdClickListener {
        return AppLovinAdClickListener { ad ->
            // Report only the first click
            if (!adWasClicked) {
                adWasClicked = true
                notifyListenerThatAdWasClicked()
            }
        }
    }

    private fun createRewardListener(): AppLovinAdRewardListener {
        return object : AppLovinAdRewardListener {
            override fun validationRequestFailed(appLovinAd: AppLovinAd, i: Int) {}
            override fun userOverQuota(appLovinAd: AppLovinAd?, map: Map<String, String>?) {}
            override fun userRewardRejected(appLovinAd: AppLovinAd?, map: Map<String, String>?) {}

            /**
             * Only a verified reward is forwarded, and failed-validation, over-quota and rejected
             * outcomes are ignored. A null map gives a null incentive; otherwise the "currency"
             * and "amount" entries become the reward's label and amount.
             */
            override fun userRewardVerified(
                appLovinAd: AppLovinAd?,
                map: Map<String, String>?
            ) {
                notifyListenerThatUserEarnedIncentive(
                    map?.let { AATKitReward(map["currency"].toString(), map["amount"].toString()) }
                )
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // "key:zone" yields the zone "zone"; a plain "key" splits into one part, so the whole id
        // is used as the SDK key and no zone is used.
        val split = adId.split(":").toTypedArray()
        val networkAccessToken: String
        val zoneId: String?
        if (split.size >= 2) {
            networkAccessToken = split[0]
            zoneId = split[1]
        } else {
            networkAccessToken = split[0]
            zoneId = null
        }

        val sdk = AppLovinSdk.getInstance(networkAccessToken, AppLovinSdkSettings(activity), activity)
        sdk.settings.isMuted = isMuteVideoAds

        if (zoneId != null) {
            // Stored only after a successful claim, so unload releases only this instance's claim.
            if (!AppLovinHelper.addZoneIdInUse(zoneId)) {
                notifyListenerThatAdFailedToLoad("zoneId already in use")
                return false
            }
            this.zoneId = zoneId
            myIncent = AppLovinIncentivizedInterstitial.create(zoneId, sdk)
        } else {
            myIncent = AppLovinIncentivizedInterstitial.create(sdk)
            // The flag lives in the companion object and is shared by every instance, so a second
            // zoneless load fails until the first holder unloads.
            if (usedRewardedVideoWithoutZoneId) {
                notifyListenerThatAdFailedToLoad("AppLovin rewarded video is already used without zoneId")
                return false
            }
            usedRewardedVideoWithoutZoneId = true
            holdsSlotWithoutZoneId = true
            myIncent = AppLovinIncentivizedInterstitial.create(sdk)
        }
        myIncent?.preload(createAdLoadListener())
        return true
    }

    override fun showInternal(): Boolean {
        if (myIncent != null) {
            myIncent?.show(
                activity,
                createRewardListener(),
                null,
                null,
                createAdClickListener()
            )
            // Pause and shown are reported here, right after the show call, instead of from an SDK
            // display callback.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            return true
        } else {
            return false
        }
    }

    override fun unloadInternal() {
        // The zone claim is released if one was made; otherwise the zoneless flag is cleared only
        // when this instance holds it.
        if (zoneId != null) {
            AppLovinHelper.removeZoneIdInUse(zoneId!!)
        } else if (holdsSlotWithoutZoneId) {
            // Clears the shared flag only when this instance set it.
            usedRewardedVideoWithoutZoneId = false
            holdsSlotWithoutZoneId = false
        }
    }

    companion object {
        /**
         * Process-wide flag that is true while some instance holds the zoneless ad.
         */
        private var usedRewardedVideoWithoutZoneId = false
    }
}
