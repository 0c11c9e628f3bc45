/*
 * Loads and shows a Google Ad Manager rewarded ad for the RewardedVideoAd base class, optionally
 * collecting Prebid demand before the Google request. loadInternal configures MobileAds (mute
 * state, child-directed tag) and builds one request. It then either loads at once or goes through
 * requestAdFromPrebid, where a 3.5 second timer races the Prebid fetch and prebidRequestStatus
 * lets only the first of the two start RewardedAd.load. The load callback stores the ad and
 * attaches full-screen and paid-event callbacks. showInternal presents the stored ad, while
 * unloadInternal detaches the lifecycle listener and content callback. Companion helpers turn
 * rewards and paid events into AATKitReward and AATKitNetworkImpression.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log
import androidx.annotation.RestrictTo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.taltator.addapptr.AATKitNetworkImpression
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.ad.networkhelpers.PrebidHelper
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.DFPHelper
import com.taltator.addapptr.internal.ad.networkhelpers.GoogleHelper
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.LifecycleHelper
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.Timer
import org.prebid.mobile.ResultCode
import org.prebid.mobile.RewardedVideoAdUnit
import org.prebid.mobile.Signals
import org.prebid.mobile.VideoBaseAdUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class DFPRewardedVideo : RewardedVideoAd() {
    /**
     * Set only in onAdLoaded and cleared in unloadInternal; while it is null, showInternal returns
     * false.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Registered when the ad is shown and kept here so unloadInternal can unregister it.
     */
    private var lifecycleListener: LifecycleHelper.Listener? = null
    /**
     * IDLE until a Prebid request starts, then REQUESTED, then RESPONDED or TIMEOUT depending on
     * whether the result or the timer fires first.
     */
    private var prebidRequestStatus = PrebidHelper.PrebidRequestStatus.IDLE
    private var prebidTimeout: Timer? = null

    /**
     * A fresh callback is built for each loaded ad, and each one reports back to this same
     * instance.
     */
    private fun createFullScreenContentCallback(): FullScreenContentCallback {
        return object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                super.onAdFailedToShowFullScreenContent(adError)
                // A show failure is reported through the load-failure notification, since this
                // callback has no separate show-failure path.
                notifyListenerThatAdFailedToLoad(adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
                // The listener is stored in the field so that unloadInternal can remove exactly
                // this instance.
                lifecycleListener = AdShownLifecycleListener(this@DFPRewardedVideo)
                LifecycleHelper.addListener(lifecycleListener!!)
            }
        }
    }

    private fun createOnUserEarnedRewardListener(): OnUserEarnedRewardListener {
        // Inside this lambda, this is the enclosing DFPRewardedVideo, so the reward goes to the
        // instance that showed the ad.
        return OnUserEarnedRewardListener { rewardItem -> handleUserEarnedReward(this, rewardItem) }
    }

    private fun createRewardedAdLoadCallback(): RewardedAdLoadCallback {
        return object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                notifyListenerThatAdFailedToLoad(loadAdError.message)
            }

            override fun onAdLoaded(ad: RewardedAd) {
                super.onAdLoaded(ad)
                // The ad is stored and given its content callback before listeners hear of the
                // load, so showInternal can present it from then on.
                this@DFPRewardedVideo.rewardedAd = ad
                this@DFPRewardedVideo.rewardedAd?.fullScreenContentCallback = createFullScreenContentCallback()
                notifyListenerThatAdWasLoaded()
                this@DFPRewardedVideo.rewardedAd?.onPaidEventListener = OnPaidEventListener {
                    handlePaidEvent(this@DFPRewardedVideo, it)
                }
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        val enhancedAdId = DFPHelper.addChildAccountIdToKey(adId)
        MobileAds.initialize(this.activity)
        MobileAds.setAppMuted(isMuteVideoAds)
        val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
            .setTagForChildDirectedTreatment(if (ChildNetworkStopList.isChildDirected) 1 else 0)
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        val adRequest = DFPHelper.getAdRequest(targetingInformation)

        // A null unit id means Prebid is not configured for this placement, so the Google request
        // goes out directly.
        val prebidAdUnitId = PrebidHelper.initAndExtractAdUnit(activity.applicationContext, config.getExtraInfo())
        if (prebidAdUnitId != null) {
            requestAdFromPrebid(adRequest, prebidAdUnitId, activity, enhancedAdId)
        } else {
            RewardedAd.load(activity.applicationContext, enhancedAdId, adRequest, createRewardedAdLoadCallback())
        }
        // Returning true only means a request was started; success or failure arrives later
        // through the load callback.
        return true
    }

    private fun requestAdFromPrebid(adRequest: AdManagerAdRequest, prebidAdUnitId: String, activity: Activity, enhancedAdId: String) {
        // Stops a timer left from an earlier load so that its timeout cannot start a second Google
        // load.
        prebidTimeout?.stop()
        prebidTimeout = Timer(3500L, {
            handlePrebidTimeout(this@DFPRewardedVideo, activity, enhancedAdId, adRequest)
        }, false, false).also {
            it.start()
        }

        // Set before fetchDemand so both the result handler and the timeout handler see a request
        // in flight.
        prebidRequestStatus = PrebidHelper.PrebidRequestStatus.REQUESTED
        val adUnit = RewardedVideoAdUnit(prebidAdUnitId)
        val parameters = VideoBaseAdUnit.Parameters()
        parameters.mimes = listOf("video/x-flv", "video/mp4")
        parameters.playbackMethod = if (isMuteVideoAds) {
            listOf(Signals.PlaybackMethod.AutoPlaySoundOff)
        } else {
            listOf(Signals.PlaybackMethod.AutoPlaySoundOn)
        }
        parameters.protocols = listOf(Signals.Protocols.VAST_2_0, Signals.Protocols.VAST_3_0)
        adUnit.parameters = parameters
        // The same adRequest is later passed to RewardedAd.load, so whatever fetchDemand attaches
        // to it goes out with the Google request.
        adUnit.fetchDemand(adRequest) { resultCode ->
            handlePrebidResult(
                    this@DFPRewardedVideo,
                    activity,
                    enhancedAdId,
                    adRequest,
                    resultCode
            )
        }
    }

    /**
     * Returns false when no ad has loaded yet or after unload, and true once the SDK has been
     * asked to show.
     */
    override fun showInternal(): Boolean {
        rewardedAd?.let {
            it.show(activity, createOnUserEarnedRewardListener())
            return true
        }
        return false
    }

    override fun unloadInternal() {
        lifecycleListener?.let {
            LifecycleHelper.removeListener(it)
            lifecycleListener = null
        }
        // Detaching the callback stops late dismiss or show events from reaching this object after
        // unload.
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
    }

    companion object {

        /**
         * Every result code, including failures, leads to the Google load; the load is skipped
         * only when the timeout has already fired and loaded.
         */
        private fun handlePrebidResult(video: DFPRewardedVideo, activity: Activity, enhancedAdId: String, adRequest: AdManagerAdRequest, resultCode: ResultCode?) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(video.javaClass, "Prebid result code: $resultCode")
            }
            // The timer is destroyed first so it cannot fire after the response has been handled.
            video.prebidTimeout?.destroy()
            if (video.prebidRequestStatus == PrebidHelper.PrebidRequestStatus.TIMEOUT) {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.v(video, "Got prebid response for timed out request")
                }
            } else {
                video.prebidRequestStatus = PrebidHelper.PrebidRequestStatus.RESPONDED
                RewardedAd.load(activity.applicationContext, enhancedAdId, adRequest, video.createRewardedAdLoadCallback())
            }
        }

        /**
         * Runs after 3500 ms; if the Prebid result already arrived (RESPONDED), it does nothing,
         * otherwise it marks TIMEOUT and loads without waiting.
         */
        private fun handlePrebidTimeout(video: DFPRewardedVideo, activity: Activity, enhancedAdId: String, adRequest: AdManagerAdRequest) {
            if (video.prebidRequestStatus != PrebidHelper.PrebidRequestStatus.RESPONDED) {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.v(video, "Prebid request timed out.")
                }
                video.prebidRequestStatus = PrebidHelper.PrebidRequestStatus.TIMEOUT
                RewardedAd.load(activity.applicationContext, enhancedAdId, adRequest, video.createRewardedAdLoadCallback())
            }
        }

        private fun handleUserEarnedReward(video: DFPRewardedVideo, rewardItem: RewardItem) {
            // The amount is passed as text, so type "coins" with amount 10 becomes
            // AATKitReward("coins", "10").
            val reward = AATKitReward(rewardItem.type, rewardItem.amount.toString())
            video.notifyListenerThatUserEarnedIncentive(reward)
        }

        private fun handlePaidEvent(video: DFPRewardedVideo, adValue: AdValue) {
            // valueMicros is divided by 1,000, so 2,500,000 micros is reported as 2500.0.
            val value = adValue.valueMicros.toDouble() / 1_000
            val precision = GoogleHelper.aatKitPrecisionFrom(adValue.precisionType)
            video.notifyListenerNetworkImpression(
                    AATKitNetworkImpression(value, adValue.currencyCode, precision)
            )
        }
    }
}
