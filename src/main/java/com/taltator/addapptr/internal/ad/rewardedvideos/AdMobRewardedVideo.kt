/*
 * Loads and shows an AdMob rewarded ad through the Google Mobile Ads SDK for the RewardedVideoAd
 * base class. loadInternal initializes MobileAds, sets muting and the child-directed tag, builds a
 * request with consent extras and targeting, and starts an asynchronous load. The load callback
 * stores the ad, attaches the full-screen content callback and forwards paid events as network
 * impressions. showInternal shows the stored ad with a reward listener. When content appears, a
 * lifecycle listener is registered, and unloadInternal removes it together with the stored ad.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.os.Bundle
import androidx.annotation.RestrictTo
import com.google.ads.mediation.admob.AdMobAdapter
import com.taltator.addapptr.AATKitNetworkImpression
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.GoogleHelper
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.LifecycleHelper
import com.taltator.addapptr.internal.module.TargetingInformation

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class AdMobRewardedVideo : RewardedVideoAd() {

    /**
     * Null until onAdLoaded and again after unloadInternal, and showInternal treats null as not
     * ready.
     */
    internal var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null
    /**
     * Created when full-screen content appears and removed from LifecycleHelper in unloadInternal.
     */
    private var lifecycleListener: LifecycleHelper.Listener? = null

    internal fun createFullScreenContentCallback() =
        object : com.google.android.gms.ads.FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
                // A failure to show is reported through the load-failure notification.
                notifyListenerThatAdFailedToLoad(error.message)
            }

            override fun onAdShowedFullScreenContent() {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
                lifecycleListener = AdMobLifecycleListener(this@AdMobRewardedVideo)
                LifecycleHelper.addListener(lifecycleListener!!)
            }

            override fun onAdDismissedFullScreenContent() {
                fallbackNotifyListenerThatAdWasDismissed()
            }
        }

    private fun createOnUserEarnedRewardListener(): com.google.android.gms.ads.OnUserEarnedRewardListener =
        com.google.android.gms.ads.OnUserEarnedRewardListener { earnedReward ->
            notifyListenerThatUserEarnedIncentive(
                AATKitReward(
                    earnedReward.type,
                    earnedReward.amount.toString()
                )
            )
        }

    private fun createRewardedAdLoadCallback() =
        object : com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: com.google.android.gms.ads.rewarded.RewardedAd) {
                super.onAdLoaded(ad)
                rewardedAd = ad
                // The content callback is attached before listeners learn of the load, so a show
                // started from that notification already reports its events here.
                rewardedAd?.fullScreenContentCallback = createFullScreenContentCallback()
                notifyListenerThatAdWasLoaded()
                rewardedAd?.onPaidEventListener = com.google.android.gms.ads.OnPaidEventListener { adValue ->
                    val revenue = adValue.valueMicros.toDouble() / 1000
                    val currency = adValue.currencyCode
                    val precision = GoogleHelper.aatKitPrecisionFrom(adValue.precisionType)
                    notifyListenerNetworkImpression(
                        AATKitNetworkImpression(revenue, currency, precision)
                    )
                }
            }

            override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
                super.onAdFailedToLoad(adError)
                notifyListenerThatAdFailedToLoad(adError.message)
            }
        }

    private fun getAdRequest(targetingInformation: TargetingInformation?): com.google.android.gms.ads.AdRequest {
        val builder = com.google.android.gms.ads.AdRequest.Builder()
            .setRequestAgent("AddApptr")
        ConsentHelper.let { consentHelper ->
            if (consentHelper.isConsentRequired &&
                consentHelper.consentStringVersion != ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2 &&
                consentHelper.getConsentForNetwork(config.network) == NonIABConsent.WITHHELD
            ) {
                val extras = Bundle().apply {
                    putString("npa", "1")
                    putInt("rdp", 1)
                }
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
        }
        targetingInformation?.let { targeting ->
            targeting.keywordTargetingMap?.forEach { (_, values) ->
                values.forEach { builder.addKeyword(it) }
            }
            targeting.contentTargetingUrl?.let { builder.setContentUrl(it) }
        }
        return builder.build()
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // For "app:unit" the second part "unit" is used, and a string without a colon is used
        // whole. With more colons, as in "a:b:c", only "b" is used.
        val adIdParts = adId.split(":")
        // if adId is in format AppID:AdUnitID we must extract the AdUnitID
        val realAdId = if (adIdParts.size >= 2) adIdParts[1] else adIdParts[0]
        com.google.android.gms.ads.MobileAds.initialize(this.activity)
        com.google.android.gms.ads.MobileAds.setAppMuted(isMuteVideoAds)
        // Reads the global request configuration and writes it back with only the child-directed
        // tag changed, so other settings are kept, and the tag applies to every later AdMob
        // request in the process.
        com.google.android.gms.ads.MobileAds.getRequestConfiguration().toBuilder()
            .setTagForChildDirectedTreatment(
                if (ChildNetworkStopList.isChildDirected) {
                    com.google.android.gms.ads.RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                } else {
                    com.google.android.gms.ads.RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
                }
            ).build()
            .also { com.google.android.gms.ads.MobileAds.setRequestConfiguration(it) }

        // Loading is asynchronous, so returning true only means the request was started, and the
        // result arrives in the load callback.
        com.google.android.gms.ads.rewarded.RewardedAd.load(
                activity.applicationContext,
                realAdId,
                getAdRequest(targetingInformation),
                createRewardedAdLoadCallback()
        )
        return true
    }

    override fun showInternal(): Boolean {
        if (rewardedAd != null) {
            // A fresh reward listener is created for each show.
            rewardedAd?.show(activity, createOnUserEarnedRewardListener())
            return true
        } else {
            return false
        }
    }

    override fun unloadInternal() {
        // After the lifecycle listener is removed, the content callback is detached so the
        // released ad no longer notifies this instance.
        lifecycleListener?.let { LifecycleHelper.removeListener(it) }
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
    }
}
