/*
 * Turns raw ad server responses and SDK or JavaScript bridge events into state changes on the
 * shared VisxAdSDKManager, and forwards the relevant ones to the publisher's actionTracker held by
 * that manager. handleAdResponse picks a path from the response body and content type: failures go
 * through onAdLoadingFailed, JSON bodies may hand over to backfilling mediation, and HTML markup
 * is stored and rendered through setupAdView. onAdLoadingFailed uses up one of the manager's
 * loadState tries and then either gives up or posts a fresh ServerRequestTask after one second on
 * the main thread handler. Once loading finishes, onAdLoadingFinished pushes sizes and the effect
 * into the MRAID frontend, arms an expiration timer and records environment data. Most other
 * callbacks only log remotely, and a few are forwarded unchanged.
 */
package com.zendelia.visx.sdk.adview.tracker

import android.util.Log
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.effect.Effect
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.connection.ServerRequestTask
import com.zendelia.visx.sdk.javascriptbridge.VisxBridgeHandler
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mediation.backfilling.BackfillingMediationHandler
import com.zendelia.visx.sdk.mediation.backfilling.BackfillingResponseParser
import com.zendelia.visx.sdk.util.Convert
import com.zendelia.visx.sdk.util.ExpirationTimeoutUtil
import com.zendelia.visx.sdk.util.JSONEnv
import com.zendelia.visx.sdk.util.display.SizeManager
import org.json.JSONException
import org.json.JSONObject

/**
 * This class is used by the SDK for internal callbacks to handle Events from the SDK and JavaScriptBridge
 */
class InternalActionTrackerImpl : ActionTracker {

    /**
     * managing instance of the corresponding VisxAdSDKManager manager
     */
    private val manager: VisxAdSDKManager

    /**
     * Every method reads or changes state on this manager, including loadState, serverRequestTask,
     * adMarkup and the publisher's actionTracker, so an instance serves only the manager given
     * here.
     */
    constructor(manager: VisxAdSDKManager){
        this.manager = manager
    }

    /**
     * Sends the message at DEBUG level to both console and remote logging, tagged with this
     * class's simple name and the given method label; most callbacks below report through it.
     */
    fun logEvent(message: String, method: String) {
        VISXLog.log(
            logtype = LogType.CONSOLE_REMOTE_LOGGING,
            message = message,
            level = VisxLogLevel.DEBUG,
            logtag = logTag,
            manager = manager,
            method = method
        )
    }

    /**
     * Routes one server response: a null body counts as a server-side failure and an empty body as
     * no ad. Otherwise the content type decides between backfilling mediation (application/json),
     * rendering (text/html) or a failure for any other type. Content types are compared exactly,
     * so a value with a suffix such as "text/html; charset=utf-8" falls into the last branch.
     */
    fun handleAdResponse(adResponse: String?, contentType: String) {
        if (adResponse==null) {
            // Null and empty bodies both pass stopRequest false, so each uses up a try, and a
            // retry is scheduled while loadState stays above zero.
            onAdLoadingFailed(
                manager,
                "VIS.X: Ad was requested, but server has responded with HTTP Status Code 5xx. Try again later. Additional info: Ad server response null",
                VisxError.AD_REQUEST_SERVER_ISSUE.code,
                false
            )
            VISXLog.log(
                logtype = LogType.CONSOLE,
                message = "VIS.X: Ad was requested, but server has responded with HTTP Status Code 5xx. Try again later. Additional info: Ad server response null",
                level = VisxLogLevel.INFO,
                logtag = logTag,
                manager = manager,
                method = "onAdResponseReceived"
            )
            return
        } else if (adResponse.isEmpty()) {
            onAdLoadingFailed(
                manager,
                "VIS.X: There is no ad to show.",
                VisxError.NO_AD.code,
                false
            )
            VISXLog.log(
                logtype = LogType.CONSOLE,
                message = "VIS.X: There is no ad to show.",
                level = VisxLogLevel.DEBUG,
                logtag = logTag,
                manager = manager,
                method = "onAdResponseReceived"
            )
            return
        } else {
            when{
                (contentType == "application/json") -> {
                    try {
                        val backfillingResponse =
                            BackfillingResponseParser.parse(adResponse)
                        // Only a parsed response with at least one mediation entry takes over. The
                        // current creative views are removed and the JavaScript bridge destroyed
                        // before the handler is built. A parsed response with null or empty
                        // mediations does nothing further: no failure is reported and nothing
                        // renders.
                        if (backfillingResponse.mediations != null && !backfillingResponse.mediations.isEmpty()) {
                            manager.adViewContainer?.removeAllViews()
                            manager.javaScriptBridge.destroy()
                            val internalTracker = manager.internalActionTracker
                            val actionTracker = manager.actionTracker
                            // Both trackers are read from the manager and passed in, and the new
                            // handler is stored on the manager as its backfillingHandler.
                            manager.backfillingHandler = BackfillingMediationHandler(
                                backfillingResponse,
                                manager,
                                internalTracker,
                                actionTracker
                            )
                        }
                    } catch (e: JSONException) {
                        // A malformed JSON body is reported as a failed attempt, so a retry is
                        // scheduled while tries remain.
                        e.printStackTrace()
                        onAdLoadingFailed(
                            manager,
                            VisxError.INVALID_JSON.message,
                            VisxError.INVALID_JSON.code,
                            false
                        )
                    }
                }
                (contentType == "text/html") -> {
                    // With header bidding active, the markup is only stored and the response
                    // reported; setupAdView is not called from this method on this path.
                    if (manager.headerBiddingActive) {
                        manager.adMarkup = adResponse
                        // Price is the header bidding handler's bidPrice when that handler exists
                        // and the price is not NaN, otherwise NaN. Currency is "EUR" whenever
                        // bidResponse is null or empty, otherwise its text. For example, no
                        // handler at all gives NaN and "EUR".
                        manager.actionTracker.onAdResponseReceived(
                            manager,
                            if (manager.headerBiddingHandler?.bidPrice?.isNaN() == false) manager.headerBiddingHandler?.bidPrice ?: Double.NaN else Double.NaN,
                            if (manager.headerBiddingHandler?.bidResponse.isNullOrEmpty()) "EUR" else manager.headerBiddingHandler?.bidResponse
                                .toString()
                        )
                        logEvent(
                            "AdResponseReceived VIS.X SDK HeaderBidding enabled with price: " + manager.headerBiddingHandler?.let { if (!it.bidPrice.isNaN()) it.bidPrice else Double.NaN } + " currency: ",
                            "onAdResponseReceived"
                        )
                    } else {
                        // Uses the same price and currency rule as the header bidding branch; the
                        // publisher is told of the response before the markup is stored and
                        // rendering starts.
                        manager.actionTracker.onAdResponseReceived(
                            manager,
                            if (manager.headerBiddingHandler?.bidPrice?.isNaN() == false) manager.headerBiddingHandler?.bidPrice ?: Double.NaN else Double.NaN,
                            if (manager.headerBiddingHandler?.bidResponse.isNullOrEmpty()) "EUR" else manager.headerBiddingHandler?.bidResponse
                                .toString()
                        )
                        logEvent(
                            "AdResponseReceived",
                            "onAdResponseReceived"
                        )
                        manager.adMarkup = adResponse
                        // Without an adSize nothing is rendered here, though the markup stays
                        // stored on the manager.
                        if (manager.adSize != null) {
                            // Both Error and Exception from setupAdView are caught and only logged
                            // remotely as WARNING. Neither reaches onAdLoadingFailed, so no retry
                            // or failure callback follows a rendering crash.
                            try {
                                manager.setupAdView()
                            } catch (e: Error) {
                                VISXLog.log(
                                    logtype = LogType.CONSOLE_REMOTE_LOGGING,
                                    message = "AdViewFailedWithException : " + Log.getStackTraceString(e),
                                    level = VisxLogLevel.WARNING,
                                    logtag = logTag,
                                    manager = manager,
                                    method = "initRenderAd"
                                )
                            } catch (e: Exception) {
                                VISXLog.log(
                                    logtype = LogType.CONSOLE_REMOTE_LOGGING,
                                    message = "AdViewFailedWithException : " + Log.getStackTraceString(e),
                                    level = VisxLogLevel.WARNING,
                                    logtag = logTag,
                                    manager = manager,
                                    method = "initRenderAd"
                                )
                            }
                        }
                        return
                    }
                }
                else -> {
                    // Unknown content types pass stopRequest true. With tries left, this reports
                    // the failure without scheduling a retry; when loadState reaches zero, it ends
                    // in the maximum-tries branch instead.
                    onAdLoadingFailed(
                        manager,
                        "VIS.X: Ad response has failed due to an exception. See stack trace for additional information. VIS.X SDK Content type of the response not recognized",
                        VisxError.AD_RESPONSE_EXCEPTION.code,
                        true
                    )
                }
            }
        }
    }


    /**
     * Flag to indicate if SDK already received a valid size from MRAID
     */
    var hasValidSize = false

    /**
     * Set current effect state when changed
     */
    private var currentEffect : String = ""

    /**
     * Uses up one try from manager.loadState and then picks one of three outcomes in order: tries
     * exhausted, explicit stop, or retry. For example, loadState 3 with stopRequest false becomes
     * 2 and posts a new ServerRequestTask after 1000 ms. The publisher's actionTracker is notified
     * in every outcome and receives the formatted errorMsg rather than the raw message.
     */
    override fun onAdLoadingFailed(
        visxAdManager: com.zendelia.visx.sdk.VisxAdManager,
        message: String,
        errorCode: Int,
        stopRequest: Boolean
    ) {
        val errorMsg = " Error message: $message"
        // Cancels any retry still queued on the main thread handler, so a failure that arrives
        // before a queued retry runs replaces it instead of adding a second one.
        manager.serverRequestTask?.let {
            // first stop the AdRequest loop
            manager.mainThreadHandler.removeCallbacks(
                it
            )
        }

        // since ad loading has failed, we will set the ContainerWrapper to 0,0
        SizeManager.setViewSize(manager.containerWrapper, 0, 0)
        // Marks interstitial failures on the manager; other ads only get the collapsed wrapper
        // above.
        if (manager.isInterstitial) {
            manager.adLoadFailed = true
        }
        // For example, with loadState at 1 this call brings it to 0, and the failure becomes
        // final.
        --manager.loadState
        // This check comes before stopRequest, so a try is used up even by a stop request. When
        // tries run out, the publisher gets the caller's stopRequest value unchanged as the fourth
        // argument.
        if (manager.loadState <= 0) {
            // we already reached the maximum number of tries, notify the ActionTracker of the failure
            manager.actionTracker.onAdLoadingFailed(
                manager,
                errorMsg,
                errorCode,
                stopRequest
            )

            logEvent(
                "AdLoadingFailed Maximum number of request tries exceeded, aborting. $errorMsg",
                "onAdLoadingFailed"
            )
            return
        }
        // when the request should be stopped, no retry is scheduled
        if (stopRequest) {
            // The publisher receives true here, and no ServerRequestTask is posted.
            manager.actionTracker.onAdLoadingFailed(
                manager,
                errorMsg,
                errorCode,
                true
            )
            logEvent(
                "AdLoadingFailed Additional info: $errorMsg",
                "onAdLoadingFailed"
            )
            return
        }
        val logMsg =
            "Failed to load ad, waiting to start next try in 1 seconds." + errorMsg
        Log.e(
            "VISX-SDK",
            logMsg
        )

        // retry starting a new server request after one second
        var delay = 1L
        // A fresh ServerRequestTask is stored before posting, so the removeCallbacks at the top of
        // the next failure can cancel this pending retry.
        manager.serverRequestTask =
            ServerRequestTask(manager)
        // delay is in seconds and is converted here: 1 × 1000 = 1000 ms.
        manager.mainThreadHandler.postDelayed(
            manager.serverRequestTask!!,
            delay * 1000L
        )

        // Notify the actionTracker
        manager.actionTracker.onAdLoadingFailed(
            manager,
            errorMsg,
            errorCode,
            stopRequest
        )
        logEvent(
            "AdLoadingFailed Additional info: $errorMsg",
            "onAdLoadingFailed"
        )
    }

    override fun onAdLoadingFinished(visxAdManager: com.zendelia.visx.sdk.VisxAdManager, message: String) {
        val maxSize = manager.javaScriptBridge.getMaxSize()
        var actualEffect = manager.actualEffect
        // An empty effect is sent as "none", both to setPlacementEffect and to
        // mraid.initPlacementEffect below.
        if (actualEffect.length == 0) {
            actualEffect = "none"
        }
        val currentWidthString = manager.webViewWidth.toString()
        val currentHeightString = manager.webViewHeight.toString()
        // The web view width and height are passed twice, as both the first and the second size
        // pair.
        VisxBridgeHandler.setPlacementEffect(
            manager,
            actualEffect,
            currentWidthString,
            currentHeightString,
            currentWidthString,
            currentHeightString
        )
        manager.actionTracker.onAdLoadingFinished(visxAdManager, message)

        // apply the current width and height values in the frontend
        manager.adViewContainer?.let {
            manager.adView?.let {view ->
                val containerWrapper = manager.adViewContainer
                val width = containerWrapper?.width.toString()
                val height = containerWrapper?.height.toString()
                // Web view dimensions fill both pairs only when each parses above 1 with
                // Convert.parseIntOrZero; otherwise the container's measured size fills the second
                // pair. For example, webViewWidth 320 and webViewHeight 0 give
                // mraid.initPlacementDimensions(320, 0, w, h), with w and h taken from
                // adViewContainer.
                if (!(Convert.parseIntOrZero(currentHeightString) <= 1 || Convert.parseIntOrZero(currentWidthString) <= 1)) {
                    view.runJavascript("mraid.initPlacementDimensions($currentWidthString, $currentHeightString, $currentWidthString, $currentHeightString);")
                } else {
                    view.runJavascript("mraid.initPlacementDimensions($currentWidthString, $currentHeightString, $width, $height);")
                }
            }
        }

        // apply the current effect in the frontend
        manager.adViewContainer?.let { manager.adView?.let { view ->
            val effectString: String = if (manager.actualEffect.length==0){
                "none"
            } else manager.actualEffect
            VisxAdView.logTag
            // The effect name is wrapped in single quotes to form a JavaScript string argument.
            val effectConfig = "mraid.initPlacementEffect(\'$effectString\');"
            view.runJavascript(effectConfig)
        }}
        logEvent("AdLoadingFinished", "onAdLoadingFinished()")

        // Set default expiration timer for ads (timeout in seconds)
        // interstitials expire after 30 min, other ads after 15 min
        val expiration_timeout : Long = if ( manager.isInterstitial ) 1800 else 15 * 60

        // The runnable comes from ExpirationTimeoutUtil with this tracker and the manager. It is
        // posted only when manager.handler exists, after timeout seconds × 1000, so interstitials
        // wait 1800 s (1,800,000 ms) and other ads 900 s (900,000 ms).
        val isExpired: Runnable = ExpirationTimeoutUtil.createExpirationRunnable(this,manager)

        if (manager.handler != null) {
            // post the expiration runnable
            manager.handler?.postDelayed(isExpired,expiration_timeout * 1000)
        }

        // Gather additional environment info
        manager.jsonEnv.put(JSONEnv.Category.DEVICE, "userAgent", manager.adView?.settings?.getUserAgentString() ?: "")
        // Records the simple class name of the view holding the wrapper. When the wrapper or its
        // parent is null, toString stores the text "null" rather than leaving the key out;
        // likewise, the user agent above is stored as an empty string without an adView.
        manager.jsonEnv.put(JSONEnv.Category.PLACEMENT, "publisherAdContainer",
            manager.containerWrapper?.parent?.javaClass?.simpleName.toString()
        )
        // Max size is stored as a nested object whose width and height come from the JavaScript
        // bridge.
        val maxSizeObject = JSONObject()
        maxSizeObject.put("width", manager.javaScriptBridge.getMaxWidth())
        maxSizeObject.put("height",manager.javaScriptBridge.getMaxHeight())
        manager.jsonEnv.put(JSONEnv.Category.CREATIVE, "maxSize", maxSizeObject)

        // trigger scroll update for the effect
        Effect.scrollForEffectUpdate(manager.anchorView)

        // trigger modal interstitial
        if ( manager.isInterstitial && !manager.remoteConfigApplied ) {
            // Only interstitials whose remote config has not been applied open the modal from this
            // method.
            manager.showModalInterstitial()
        }
    }

    override fun onAdLoadingStarted(visxAdManager: com.zendelia.visx.sdk.VisxAdManager) {
        // Forwards the caller's visxAdManager unchanged, whereas onAdRequestStarted below passes
        // this tracker's own manager instead.
        manager.actionTracker.onAdLoadingStarted(visxAdManager)
    }

    override fun onAdRequestStarted(visxAdManager: com.zendelia.visx.sdk.VisxAdManager) {
        manager.actionTracker.onAdRequestStarted(manager)
        logEvent("AdRequestStarted", "onAdRequestStarted()")
    }

    /**
     * Only logs here; the publisher's onAdResponseReceived is called directly from
     * handleAdResponse, so nothing is forwarded from this method.
     */
    override fun onAdResponseReceived(
        visxAdManager: com.zendelia.visx.sdk.VisxAdManager,
        bidPrice: Double,
        currency: String
    ) {
        logEvent("Header Bidding - AdResponseReceived", "onAdResponseReceived")
    }

    override fun onAdSizeChanged(width: Int, height: Int) {
        // hasValidSize is only ever set to true here, and a later zero or negative size leaves it
        // unchanged. For example, 300×250 sets it, and a following 0×0 only logs.
        if (height > 0 && width > 0) {
            // at least one valid size was received from MRAID
            hasValidSize = true
        }
        logEvent("SizeChange $width:$height", "onAdSizeChanged")
    }

    override fun onAdClicked() {
        logEvent("AdClicked", "onAdClicked")
    }

    override fun onAdLeftApplication() {
        logEvent("AdLeftApplication", "onAdLeftApplication")
    }

    override fun onLandingPageOpened(inExternalBrowser: Boolean) {
        // The inExternalBrowser flag is not used; the event is only logged.
        logEvent("LandingPageOpened", "onLandingPageOpened")
    }

    override fun onLandingPageClosed() {}

    override fun onInterstitialWillBeClosed() {
        logEvent("InterstitialWillBeClosed", "onInterstitialWillBeClosed")
    }

    override fun onInterstitialClosed() {
        logEvent("InterstitialWillBeClosed", "onInterstitialClosed")
    }

    override fun onAdClosed() {
        // For interstitials, closing also logs the resume event through onAdResumeApplication on
        // this tracker; neither event is forwarded to the publisher's actionTracker here.
        logEvent("AdClosed", "onAdClosed")
        // a closed interstitial resumes the application
        if (manager.isInterstitial) {
            onAdResumeApplication()
        }
    }

    override fun onAdResumeApplication() {
        logEvent("AdResumeApplication", "onAdResumeApplication")
    }

    /**
     * Sticky events are neither logged nor forwarded by this tracker.
     */
    override fun stickyAdOpened(visxAdManager: com.zendelia.visx.sdk.VisxAdManager){ /* do nothing */ }

    override fun stickyAdWillBeClosed(visxAdManager: com.zendelia.visx.sdk.VisxAdManager) { /* do nothing */ }

    override fun stickyAdClosed(visxAdManager: com.zendelia.visx.sdk.VisxAdManager) { /* do nothing */
    }

    override fun onAdViewable() {
        // Forwarded to the publisher without logging.
        manager.actionTracker.onAdViewable()
    }

    override fun onEffectChange(effect: String) {
        // Forwards and logs only non-empty effects that differ from the last forwarded one. For
        // example, the sequence "sticky", "sticky", "none" forwards "sticky" once and then "none".
        // An empty string is ignored and does not reset currentEffect.
        if (effect.isNotEmpty() &&  effect.let { it != currentEffect }) {
            // update the last used adEffect
            currentEffect = effect
            // send the event
            manager.actionTracker.onEffectChange(effect)
            logEvent("EffectChange: $effect", "onEffectChange")
        }
    }

    override fun onVideoFinished() {
        logEvent("VideoFinished", "onVideoFinished")
    }

    companion object {
        /**
         * One shared tag for every log call in this class, taken from the simple class name.
         */
        private val logTag = InternalActionTrackerImpl::class.java.simpleName
    }
}
