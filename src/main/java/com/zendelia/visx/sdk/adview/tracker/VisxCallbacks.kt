/*
 * Supplies empty bodies for the ActionTracker callbacks, so a subclass overrides only the events
 * it cares about and ignores the rest.
 */
package com.zendelia.visx.sdk.adview.tracker

import com.zendelia.visx.sdk.VisxAdManager

/**
 *  Abstract helper class for callbacks from [VisxAdManager]
 */
abstract class VisxCallbacks: ActionTracker {
    override fun onAdRequestStarted(visxAdManager: VisxAdManager) {}
    /**
     * isFinal receives the flag passed on by InternalActionTrackerImpl: true for a stopped
     * request, the caller's stopRequest when tries run out, and false when a retry follows.
     */
    override fun onAdLoadingFailed(
        visxAdManager: VisxAdManager,
        message: String,
        errorCode: Int,
        isFinal: Boolean
    ) {
    }

    override fun onAdLoadingFinished(visxAdManager: VisxAdManager, message: String) {}
    override fun onAdSizeChanged(width: Int, height: Int) {}

    override fun onAdClicked() {}
    override fun onAdLeftApplication() {}
    override fun onLandingPageClosed() {}
    override fun onInterstitialWillBeClosed() {}
    override fun onInterstitialClosed() {}
    override fun onAdClosed() {}
    override fun onAdResumeApplication() {}
    override fun onAdViewable() {}
    /**
     * When no header bidding price or currency is available, InternalActionTrackerImpl passes NaN
     * and "EUR".
     */
    override fun onAdResponseReceived(
        visxAdManager: VisxAdManager,
        price: Double,
        currency: String
    ) {
    }

    override fun stickyAdOpened(visxAdManager: VisxAdManager) {}
    override fun stickyAdWillBeClosed(visxAdManager: VisxAdManager) {}
    override fun stickyAdClosed(visxAdManager: VisxAdManager) {}

    /**
     * using @Deprecated marker for functions
     * that will be removed from ActionTrackers in future versions of the SDK.
     */
    @Deprecated("- just a signal, no implementation in the SDK")
    override fun onAdLoadingStarted(visxAdManager: VisxAdManager) {
    }

    /**
     * Despite the deprecation, InternalActionTrackerImpl still calls this for each new non-empty
     * effect.
     */
    @Deprecated("This function is deprecated and will be removed in a future version of the VisxSDK.")
    override fun onEffectChange(effect: String) {
    }
    override fun onVideoFinished() {}

    override fun onLandingPageOpened(inExternalBrowser: Boolean) {}
}
