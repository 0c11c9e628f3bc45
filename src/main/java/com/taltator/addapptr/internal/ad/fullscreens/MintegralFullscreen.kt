/*
 * Adapts the Mintegral SDK to the FullscreenAd lifecycle, building one of two handlers on each
 * load: a splash handler when the config's extra info marks the ad as app-open, or a
 * new-interstitial handler otherwise. loadInternal initialises Mintegral through MintegralHelper,
 * creates the chosen handler, attaches listeners from the private factory methods and then starts
 * loading. The SDK callbacks are translated into the base class's notify methods. showInternal
 * tries the interstitial first and then the splash. pause and resume are forwarded only to the
 * splash handler, and unloadInternal clears both fields.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.MintegralHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class MintegralFullscreen : FullscreenAd() {

    /**
     * Set only on the non-app-open path, and showInternal checks it before the splash handler.
     */
    private var mbNewInterstitialHandler: MBNewInterstitialHandler? = null
    private var mbSplashHandler: MBSplashHandler? = null

    /**
     * Campaign success reports loaded, and resource failure reports a load failure with the SDK
     * message. Close, video-complete and end-card events report nothing.
     */
    private fun createNewInterstitialListener(): NewInterstitialListener {
        return object : NewInterstitialListener {
            override fun onLoadCampaignSuccess(p0: MBridgeIds?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onResourceLoadSuccess(p0: MBridgeIds?) {
                //ignored, onLoadCampaignSuccess means that ad is fully loaded
            }

            override fun onResourceLoadFail(p0: MBridgeIds?, p1: String?) {
                notifyListenerThatAdFailedToLoad(p1)
            }

            override fun onAdShow(p0: MBridgeIds?) {
                // Pause is notified before shown, the same order the splash path uses.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?) {
            }

            /**
             * A failed show goes through the dismissal fallback, not through a load failure.
             */
            override fun onShowFail(p0: MBridgeIds?, p1: String?) {
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onVideoComplete(p0: MBridgeIds?) {
            }

            override fun onAdClicked(p0: MBridgeIds?) {
                notifyListenerThatAdWasClicked()
            }

            override fun onEndcardShow(p0: MBridgeIds?) {
            }

            override fun onAdCloseWithNIReward(p0: MBridgeIds?, p1: RewardInfo?) {
            }
        }
    }

    /**
     * Splash load results map to loaded or failed-to-load. The Int arguments and the zoom-out
     * callback are ignored.
     */
    private fun createSplashLoadListener(): MBSplashLoadListener {
        return object : MBSplashLoadListener {
            override fun onLoadSuccessed(p0: MBridgeIds?, p1: Int) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onLoadFailed(p0: MBridgeIds?, p1: String?, p2: Int) {
                notifyListenerThatAdFailedToLoad(p1)
            }

            override fun isSupportZoomOut(p0: MBridgeIds?, p1: Boolean) {
            }
        }
    }

    /**
     * Show success reports pause and then shown, a click reports a click, and both show failure
     * and dismissal go to the dismissal fallback. Zoom-out and tick events are ignored.
     */
    private fun createSplshShowListener(): MBSplashShowListener {
        return object : MBSplashShowListener {
            override fun onShowFailed(p0: MBridgeIds?, p1: String?) {
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onShowSuccessed(p0: MBridgeIds?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onZoomOutPlayStart(p0: MBridgeIds?) {
            }

            override fun onZoomOutPlayFinish(p0: MBridgeIds?) {
            }

            override fun onAdClicked(p0: MBridgeIds?) {
                notifyListenerThatAdWasClicked()
            }

            /**
             * Only the splash path reports a dismissal on close; the interstitial onAdClose does
             * nothing here.
             */
            override fun onDismiss(p0: MBridgeIds?, p1: Int) {
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onAdTick(p0: MBridgeIds?, p1: Long) {
            }
        }
    }

    /**
     * Returns true once a load has been started and false only when Mintegral setup fails; the
     * real load outcome arrives later through the listeners. The helper gets this.activity's
     * application, while the interstitial handler gets the activity parameter.
     */
    override fun loadInternal(activity: Activity, adId: String): Boolean {
        return when (val result =
            MintegralHelper.initAndExtractMintegralValues(this.activity.application, adId)) {
            is ActionResult.Success -> {
                //We need to create different handlers for appOpen ads and Interstitial/Rewarded.
                //For appOpen it will be SplashAd and its handler
                if (MintegralHelper.isAppOpen(config.extraInfo)) {
                    // The load listener is attached inside also, before preLoad is called below,
                    // so it is in place for that load's callbacks.
                    mbSplashHandler =
                        MBSplashHandler(result.value.placementId, result.value.unitId).also { splashHandler ->
                            splashHandler.setSplashLoadListener(createSplashLoadListener())
                        }
                    mbSplashHandler?.setSplashShowListener(createSplshShowListener())
                    mbSplashHandler?.preLoad()
                } else {
                    //For other formats it will be InterstitialAd and its handler
                    mbNewInterstitialHandler = MBNewInterstitialHandler(
                        activity,
                        result.value.placementId,
                        result.value.unitId
                    ).also {
                        // The mute flag maps to 1 when muted and to 2 otherwise.
                        it.playVideoMute(if (isMuteVideoAds) 1 else 2)
                    }
                    // The listener is set before load() so this load's callbacks reach it.
                    mbNewInterstitialHandler?.setInterstitialVideoListener(createNewInterstitialListener())
                    mbNewInterstitialHandler?.load()
                }
                true
            }
            is ActionResult.Error -> {
                // Setup errors are reported at once with the helper's message.
                notifyListenerThatAdFailedToLoad(result.message)
                false
            }
        }
    }

    /**
     * Only the splash handler receives pause and resume forwarding; the interstitial handler gets
     * none.
     */
    override fun pause() {
        super.pause()
        mbSplashHandler?.onPause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)
        mbSplashHandler?.onResume()
    }

    /**
     * If both handlers are set and ready, the interstitial wins. Returns false when neither is
     * ready, for example before loading finishes or after unload.
     */
    override fun showInternal(): Boolean {
        return if (mbNewInterstitialHandler?.isReady == true) {
            mbNewInterstitialHandler?.show()
            true
        } else if (mbSplashHandler?.isReady == true) {
            mbSplashHandler?.show(activity)
            true
        } else {
            false
        }
    }

    /**
     * Only the splash handler gets onDestroy; the interstitial handler is just dropped.
     */
    override fun unloadInternal() {
        mbNewInterstitialHandler = null
        mbSplashHandler?.onDestroy()
        mbSplashHandler = null
    }
}
