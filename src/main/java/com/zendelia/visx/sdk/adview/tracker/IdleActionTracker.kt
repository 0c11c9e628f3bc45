/*
 * Implements every ActionTracker callback with an empty body, so it can be passed wherever a
 * tracker is required when no events should be acted on. It holds no state, so one instance can
 * serve any number of callers.
 */
package com.zendelia.visx.sdk.adview.tracker

import com.zendelia.visx.sdk.VisxAdManager

/**
 * ActionTracker that ignores every event.
 */
class IdleActionTracker: ActionTracker {
    override fun onAdRequestStarted(visxAdManager: VisxAdManager) {}
    override fun onAdLoadingStarted(visxAdManager: VisxAdManager) {}
    override fun onAdLoadingFinished(visxAdManager: VisxAdManager, message: String) {}
    override fun onAdLoadingFailed(visxAdManager: VisxAdManager, message: String, errorCode: Int, isFinal: Boolean) {}
    override fun onAdResponseReceived(visxAdManager: VisxAdManager, price: Double, currency: String) {}
    override fun onAdViewable() {}
    override fun onAdClosed() {}
    override fun onInterstitialClosed() {}
    override fun stickyAdOpened(visxAdManager: VisxAdManager) {}
    override fun stickyAdClosed(visxAdManager: VisxAdManager) {}
    override fun stickyAdWillBeClosed(visxAdManager: VisxAdManager) {}
    override fun onInterstitialWillBeClosed() {}
    /**
     * Still overridden despite the deprecation, because the interface gives no default body and
     * every member must be implemented.
     */
    override fun onLandingPageClosed() {}
    override fun onLandingPageOpened(inExternalBrowser: Boolean) {}
    override fun onAdResumeApplication() {}
    override fun onAdLeftApplication() {}
    override fun onAdClicked() {}
    override fun onAdSizeChanged(width: Int, height: Int) {}
    override fun onVideoFinished() {}
    override fun onEffectChange(effect: String){}
}
