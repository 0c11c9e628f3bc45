/*
 * Wraps the Audience Network rewarded video for the RewardedVideoAd base class. loadInternal
 * refuses to load when consent for FACEBOOK is withheld and initialises the SDK if needed. It then
 * starts a load whose listener maps clicks, completion, load success and errors onto the
 * base-class notifications. showInternal presents only an ad the SDK reports as loaded, and
 * unloadInternal destroys it.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.RewardedVideoAdListener
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.RewardedVideoAd

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class FacebookRewardedVideo : RewardedVideoAd() {
    private var rewardedVideo: com.facebook.ads.RewardedVideoAd? = null

    private fun createRewardedVideoListener(): RewardedVideoAdListener {
        return object : RewardedVideoAdListener {
            override fun onAdClicked(ad: Ad) {
                notifyListenerThatAdWasClicked()
            }

            override fun onLoggingImpression(ad: Ad) {
                // unused
            }

            override fun onRewardedVideoCompleted() {
                // Finishing the video counts as earning the reward, and no reward details are
                // passed.
                notifyListenerThatUserEarnedIncentive(null)
            }

            override fun onAdLoaded(ad: Ad) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Every SDK error, whenever it arrives, is reported as a load failure.
                notifyListenerThatAdFailedToLoad(adError.errorMessage)
            }

            override fun onRewardedVideoClosed() {
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // Only an explicit WITHHELD blocks loading, and only when consent is required at all.
        if (ConsentHelper.isConsentRequired && ConsentHelper.getConsentForNetwork(AdNetwork.FACEBOOK) == NonIABConsent.WITHHELD) {
            notifyListenerThatAdFailedToLoad("GDPR consent witheld. Facebook ads will not load.")
            return false
        }
        // Initialisation runs only the first time, so repeated loads reuse the initialised SDK.
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds
                .buildInitSettings(activity)
                .initialize()
        }
        val rewardedVideoAd = com.facebook.ads.RewardedVideoAd(activity, adId).apply {
            loadAd(
                    buildLoadAdConfig()
                            .withAdListener(createRewardedVideoListener())
                            .build()
            )
        }
        // Stored right after loadAd is called, before the load finishes; showInternal checks
        // isAdLoaded for that reason.
        rewardedVideo = rewardedVideoAd
        return true
    }

    override fun showInternal(): Boolean {
        if (rewardedVideo?.isAdLoaded == true) {
            // Listeners are told about the pause and the show before the SDK's show() call.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            rewardedVideo!!.show()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        rewardedVideo?.destroy()
    }
}
