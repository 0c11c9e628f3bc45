/*
 * Runs an ad WebView's lifecycle for a VisxAdSDKManager. It sets up MRAID when the page first
 * finishes, answers some resource requests locally, hands clicked URLs to outside handlers and
 * reports load and renderer failures. The manager holds the shared state that every callback reads
 * or changes, such as MRAID state, trackers, anchor view and container wrapper. Both
 * shouldOverrideUrlLoading overloads lead into processUrlLoading, and the error callbacks lead
 * into logFailure. Setup in onPageFinished runs once, guarded by pageLoaded, and keeps a fixed
 * order: inject the init script, set the DEFAULT state, then fire 'ready'.
 */
package com.zendelia.visx.sdk.adview.webview

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.effect.AnchorViewUtil
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mraid.BrowserHandler
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler
import com.zendelia.visx.sdk.util.Util
import com.zendelia.visx.sdk.util.display.SizeManager
import java.net.HttpURLConnection

/**
 * The internal constructor means only code inside the SDK module can create this client. Each
 * instance is bound to one manager and to that manager's ad view.
 */
class CustomWebViewClient internal constructor(private val manager: VisxAdSDKManager) :
    WebViewClient() {
    // This attribute keeps track of if we have already loaded the page.
    var pageLoaded: Boolean = false
    /**
     * This value is read once at construction, so if the manager later replaces its adView, this
     * client keeps the old one. If it is null, onPageFinished skips all setup.
     */
    private val adView = manager.adView

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // This delegates to processUrlLoading, so every non-empty URL is reported as handled and
        // the WebView never navigates by itself.
        return processUrlLoading(request.url.toString())
    }

    override fun onPageFinished(view: WebView, url: String) {
        //only dispatch 'ready' event when the page actually finished loading
        if (!pageLoaded && adView != null) {
            pageLoaded = true
            super.onPageFinished(view, url)

            // The basic MRAID Javascript is injected here
            adView.runJavascript(manager.buildMraidInitScript())
            adView.setState(MraidProperties.State.DEFAULT)

            // Notify the advert that JavaScript is initialized
            adView.runJavascript("mraid.fireEvent('ready');")
            adView.absoluteScreenSize
            manager.mraidState = MraidProperties.State.DEFAULT
            manager.internalActionTracker.onAdLoadingFinished(manager, "HTML Ad loaded in the VisxAdViewContainer.")
            // The view becomes visible only after SizeManager.adjustSize has run, and loading has
            // already been reported as finished.
            SizeManager.adjustSize(manager)
            adView.visibility = View.VISIBLE
            manager.registerMediaVolumeObserver()

            // Anchor auto-detection runs only when no anchor is set and the ad is not
            // interstitial. If a scrollable parent exists above the container, the search is run
            // again from the container's parent and that result becomes the anchor. Otherwise a
            // warning says the understitial effect cannot apply.
            if (manager.anchorView == null && !manager.isInterstitial) {
                val adcontainer = manager.adContainer
                if (AnchorViewUtil.findScrollableParent(adcontainer) != null) {
                    manager.anchorView = AnchorViewUtil.findScrollableParent(adcontainer.parent as ViewGroup)
                } else {
                    VISXLog.logEvent(LogType.REMOTE_LOGGING,VisxAdSDKManager.logTag, "AnchorViewNotFound : Understitial effect cannot be applied. There is no AnchorView in the view hierarchy as a parent view",VisxLogLevel.WARNING, "autoDetectAnchorView",manager)
                }
            }

            var anchorView: View? = manager.anchorView
            val anchorRect: Rect

            if (anchorView != null) {
                val locationOnScreen = IntArray(2)
                anchorView.getLocationOnScreen(locationOnScreen)
                anchorRect = Rect()
                // The Kotlin index-set on Rect calls set(left, top, right, bottom). For example,
                // an anchor at screen (0, 200) sized 1080x600 gives Rect(0, 200, 1080, 800).
                anchorRect[
                    locationOnScreen[0],
                    locationOnScreen[1],
                    locationOnScreen[0] + anchorView.width
                ] = locationOnScreen[1] + anchorView.height
            } else {
                // With no anchor, the measured area is the root view that contains the activity's
                // content view.
                anchorView = (manager.context as Activity).findViewById<View>(android.R.id.content)
                val rootView: View = anchorView.getRootView()
                val locationOnScreen = IntArray(2)
                rootView.getLocationOnScreen(locationOnScreen)
                anchorRect = Rect()
                anchorRect[
                    locationOnScreen[0],
                    locationOnScreen[1],
                    locationOnScreen[0] + rootView.width
                ] = locationOnScreen[1] + rootView.height
            }

            // The rect from either branch becomes the ad's default position before the OM SDK
            // session starts.
            adView.setDefaultPosition(anchorRect)
            manager.startOMSDKSession()
            val containerWrapper = manager.containerWrapper
            containerWrapper?.let { containerwrapper ->
                RemoteConfigHandler.instance?.let {
                    val items =
                        it.getConfigurationsFor(containerwrapper.manager.auid, "placement")
                    items?.let { itemList ->
                        if (itemList.isNotEmpty()) {
                            for (item in itemList) {
                                if ("String" == item.source) {
                                    if ("inline.messageAbove" == item.id) {

                                    } else if ("inline.messageBelow" == item.id) {

                                    }
                                }
                            }
                        }
                    }
                }
            }

            VISXLog.logEvent(LogType.CONSOLE_REMOTE_LOGGING, TAG, "WebViewDidFinishLoading", VisxLogLevel.DEBUG, "onPageFinished",manager)
        }
    }

    /**
     * This overload is only reached on API 23 and later; older platforms call the deprecated
     * overload below. Both report through logFailure, and only the message prefix differs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        super.onReceivedError(view, request, error)
        logFailure(
            "Error M: " + error.description + " error code: " + error.errorCode,
            "onReceivedError",
        )
    }

    /**
     * This overload receives an integer error code and the failing URL, but only the code and
     * description are logged.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView,
        i: Int,
        description: String,
        failingUrl: String,
    ) {
        super.onReceivedError(view, i, description, failingUrl)
        logFailure("Error: $description error code: $i", "onReceivedError")
    }

    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail,
    ): Boolean {
        var handled = false
        // Only a crash of this client's own adView is handled. The container wrapper is emptied so
        // the dead WebView leaves the hierarchy, and true is returned. A crash of any other
        // WebView is logged as an error and false is returned.
        if (adView == view) {
            view.let { webview ->
                manager.containerWrapper?.removeAllViews()
                val message = "Web content rendering process killed: WebView removed from view " +
                        "hierarchy: " + webview.hashCode() + " detail: " + detail
                logFailure(message, "onRenderProcessGone")
                handled = true
                VISXLog.logEvent(LogType.CONSOLE_REMOTE_LOGGING, TAG, "AdRenderingFailedWithException : $message", VisxLogLevel.WARNING,"onRenderProcessGone",manager)
            }
        } else {
            val message = "Web content rendering process killed: WebView caused app crash" +
                    view.hashCode() + " detail: $detail"
            VISXLog.logEvent(LogType.REMOTE_ERROR, TAG, "AdViewCrashed : $message" + " AdUnitID: " + manager.auid + " AdvertiserID: " + manager.preferredId, VisxLogLevel.ERROR, "onRenderProcessGone",manager)
            VISXLog.logEvent(LogType.CONSOLE_REMOTE_ERROR, TAG,"WebViewHasFailed : $message", VisxLogLevel.WARNING,"onRenderProcessGone",manager)
            // return true: the app will not crash
            // return false: the app will crash
        }
        return handled
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        try {
            // Requests for mraid.js on the SDK host are served from the bundled asset
            // visx/mraid.js, so that script never comes from the network. The favicon request gets
            // an empty 204 response instead of a fetch.
            if (request.url != null) {
                val url = request.url.toString()
                if (url.startsWith("https://sdk.example") && url.contains("mraid.js")) {
                    // If the context has no resources or assets, the stream is null and the
                    // response has no body. A missing asset throws, which the catch below handles.
                    val stream = manager.context.resources?.assets?.open("visx/mraid.js")
                    return WebResourceResponse("application/javascript", "utf-8", stream)
                } else if (url == "https://sdk.example/favicon.ico") {
                    return WebResourceResponse(null, null, HttpURLConnection.HTTP_NO_CONTENT, "No Content", null, null)
                }
            }
        } catch (e: Exception) {
            logFailure(
                "Resource loading for request: " + request.url + " failed with message: " +
                        Log.getStackTraceString(e),
                "shouldInterceptRequest",
            )
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onLoadResource(view: WebView, url: String) {
        TAG.also { (VISXLog.log(it + " onLoadResource: " + url)) }
        super.onLoadResource(view, url)
        // Nothing happens without a JavaScript bridge and its landing-page list. Only an exact
        // match of the loaded URL against that list counts.
        if (manager.javaScriptBridge == null || manager.javaScriptBridge!!.getLandingPageURLs() == null) {
            return
        } else {
            if (manager.javaScriptBridge!!.getLandingPageURLs() != null) {
                if (manager.javaScriptBridge!!.getLandingPageURLs()?.contains(url)!!) {
                    var urlToLoad = url
                    if (!urlToLoad.startsWith("http://") && !urlToLoad.startsWith("https://")) {
                        urlToLoad = "http://$urlToLoad"
                    }
                    // Loading in the ad stops before click and close are reported and before
                    // BrowserHandler opens the URL.
                    adView?.stopLoading()
                    manager.actionTracker.onAdClicked()
                    manager.internalActionTracker.onAdClicked()
                    manager.internalActionTracker.onAdClosed()
                    BrowserHandler.openUrl(manager, urlToLoad, false)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return processUrlLoading(url)
    }

    /**
     * This returns false only for null or empty input, which lets the WebView load it. Every other
     * URL returns true whether or not Util.openUrl opened it, and the trackers fire only when it
     * did.
     */
    private fun processUrlLoading(url: String?): Boolean {
        if (url == null || url.length == 0) {
            VISXLog.logEvent(LogType.CONSOLE_REMOTE_LOGGING,TAG, "URL null or empty", VisxLogLevel.DEBUG,"processUrlLoading()",manager)
            return false
        } else {
            if (Util.openUrl(manager, url, false)) {
                // For an interstitial, the close events fire before the click, leave-application
                // and landing-page events. Each event goes to both the public actionTracker and
                // the internal one.
                if (manager.isInterstitial) {
                    manager.actionTracker.onAdClosed()
                    manager.internalActionTracker.onAdClosed()
                }
                manager.actionTracker.onAdClicked()
                manager.internalActionTracker.onAdClicked()

                manager.actionTracker.onAdLeftApplication()
                manager.internalActionTracker.onAdLeftApplication()

                manager.actionTracker.onLandingPageOpened(true)
                manager.internalActionTracker.onLandingPageOpened(true)
            }
            return true
        }
    }

    private fun logFailure(message: String, method: String) {
        // Every failure routed here goes to remote logging at WARNING level, tagged with the
        // calling method's name.
        VISXLog.logEvent(LogType.REMOTE_LOGGING,TAG, "WebViewHasFailed : $message", VisxLogLevel.WARNING,method, manager)
    }

    companion object {
        /**
         * The tag is the class's simple name and is used for most of this class's log calls.
         */
        private val TAG = CustomWebViewClient::class.java.simpleName
    }
}
