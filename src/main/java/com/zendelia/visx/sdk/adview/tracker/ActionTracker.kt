/*
 * Declares the callbacks through which ad lifecycle events are reported: request, loading, priced
 * response, viewability, clicks, closing of sticky and interstitial ads, landing pages, size
 * changes, video end and effect changes. Loading and sticky events also pass the VisxAdManager
 * involved.
 */
package com.zendelia.visx.sdk.adview.tracker

import com.zendelia.visx.sdk.VisxAdManager

interface ActionTracker {
    fun onAdRequestStarted(visxAdManager: VisxAdManager)
    fun onAdLoadingStarted(visxAdManager: VisxAdManager)
    fun onAdLoadingFinished(visxAdManager: VisxAdManager, message: String)
    fun onAdLoadingFailed(visxAdManager: VisxAdManager, message: String, errorCode: Int, isFinal: Boolean)
    fun onAdResponseReceived(visxAdManager: VisxAdManager, price: Double, currency: String)
    fun onAdViewable()
    fun onAdClosed()
    fun onInterstitialClosed()
    fun stickyAdOpened(visxAdManager: VisxAdManager)
    fun stickyAdClosed(visxAdManager: VisxAdManager)
    fun stickyAdWillBeClosed(visxAdManager: VisxAdManager)
    fun onInterstitialWillBeClosed()
    @Deprecated("- will be removed in future")
    fun onLandingPageClosed()
    fun onLandingPageOpened(inExternalBrowser: Boolean)
    fun onAdResumeApplication()
    fun onAdLeftApplication()
    fun onAdClicked()
    fun onAdSizeChanged(width: Int, height: Int)
    fun onVideoFinished()
    fun onEffectChange(effect: String)
}
