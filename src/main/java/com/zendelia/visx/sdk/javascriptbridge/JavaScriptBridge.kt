package com.zendelia.visx.sdk.javascriptbridge

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.util.Log
import android.util.Size
import android.view.Display
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import com.quanorel.sdk.Logger
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.effect.CompanionHandler
import com.zendelia.visx.sdk.adview.effect.ReactiveScrollingHandler
import com.zendelia.visx.sdk.adview.effect.StickyHandler
import com.zendelia.visx.sdk.view.VisxLandingPageModal
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mraid.BrowserHandler
import com.zendelia.visx.sdk.mraid.ExpandHandler
import com.zendelia.visx.sdk.mraid.PlayVideoHandler
import com.zendelia.visx.sdk.mraid.ResizeHandler
import com.zendelia.visx.sdk.mraid.UnloadHandler
import com.zendelia.visx.sdk.mraid.calendar.CalendarHandler
import com.zendelia.visx.sdk.mraid.close.CloseHandler
import com.zendelia.visx.sdk.mraid.nativefeature.NativeFeatureUtil
import com.zendelia.visx.sdk.mraid.orientation.OrientationHandler
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.mraid.storepicture.StorePictureHandler
import com.zendelia.visx.sdk.util.Convert
import com.zendelia.visx.sdk.util.CreativeSizeModifier
import com.zendelia.visx.sdk.util.JSONEnv
import com.zendelia.visx.sdk.util.LocationHelper
import com.zendelia.visx.sdk.util.display.DisplayUtil
import com.zendelia.visx.sdk.util.display.ReDraw
import com.zendelia.visx.sdk.util.display.SizeManager
import com.zendelia.visx.sdk.util.media.MediaVolumeHelper

import kotlin.jvm.JvmField

/**
 * Provides the methods in MRAID.JS shared with the creative. These methods provide access to the
 * device capabilities, such as GPS and orientation information....
 */
class JavaScriptBridge(private val manager: VisxAdSDKManager) : JavaScriptBridgeInterface {

    /**
     * Set by setExitApplicationAlertData and cleared by deactivateAlertData. While it is non-null,
     * openInBrowser shows a confirmation dialog with these texts instead of opening the URL
     * directly.
     */
    var alertData: EnhancedMraidProperties.AlertData? = null
    /**
     * Copy of the useCustomClose flag from the last setExpandProperties call.
     * applyCloseButtonPosition hides the native close button while this is true.
     */
    var customCloseEnabled = false

    @JvmField
    var companionHandler: CompanionHandler? = null
    /**
     * Null until the first valid setResizeProperties call. Later valid calls only replace its
     * properties. close() and expand() read it too.
     */
    var resizeHandler: ResizeHandler? = null
    /**
     * Filled by setLandingPageURLs and returned by getLandingPageURLs. It stays null until a
     * non-empty string arrives.
     */
    private var landingPageUrls: List<String>? = null
    /**
     * Cached by getMaxSize and read through getMaxHeight and getMaxWidth. The values are dip
     * results of DisplayUtil.toDip despite the Px suffix, and both are 0 until getMaxSize first
     * runs.
     */
    private var maxHeightPx = 0
    private var maxWidthPx = 0

    /**
     * Gate checked by most entry points. destroy() is the only writer in this class, so once it is
     * false it stays false.
     */
    private var active = true

    /**
     * mraid:
     * Close the ad depending on its current MRAID state.
     */
    @JavascriptInterface
    override fun close() {
        // Needs both adView and containerWrapper; if either is missing, the call does nothing but
        // write a log line.
        if (active && (manager.adView != null) && (manager.containerWrapper != null)) {
            // Copied to a local so that the null check and the call below use the same handler,
            // even if the field is replaced on another thread.
            val resizeHandler = resizeHandler

            // don't do anything if Ad already closed
            if (manager.mraidState == MraidProperties.State.HIDDEN) {
                // An ad that is already HIDDEN only gets a warning back. clearCompanion below
                // still runs.
                manager.adView?.fireWarning("Ad already closed", "mraid.close()")
            } else {
                // For interstitials the trackers hear about the close before any view changes.
                // Only the internal tracker receives onAdClosed here.
                if (manager.isInterstitial) {
                    manager.actionTracker.onInterstitialWillBeClosed()
                    manager.internalActionTracker.onInterstitialWillBeClosed()
                    manager.internalActionTracker.onAdClosed()
                }
                // Each MRAID state maps to one action: EXPANDED collapses the expansion, RESIZED
                // undoes the resize, and DEFAULT pauses and posts the close. Any other state only
                // gets the companion cleared.
                if (manager.mraidState == MraidProperties.State.EXPANDED) {
                    ExpandHandler.closeExpanded(manager)
                } else if (manager.mraidState == MraidProperties.State.RESIZED) {
                    if (resizeHandler != null) {
                        resizeHandler.closeResize()
                    } else {
                        // Reached when the state is RESIZED but no ResizeHandler was ever created.
                        // The state stays RESIZED.
                        Logger.log(VISXLog, "ResizeHandler is null", "msg", "VISX_SDK --->", "ResizeHandler is null")
                    }
                } else if (manager.mraidState == MraidProperties.State.DEFAULT) {
                    // The manager is paused first, so the ad is no longer running when
                    // CloseHandler.post queues the actual close.
                    manager.pause()
                    CloseHandler.post(manager)
                }
            }
            // Runs for every active call with valid views, including the already-HIDDEN case.
            manager.clearCompanion()
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.close() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.close() are not valid"
            )
        }
    }

    /**
     * createCalendarEvent
     * Allows for creation of a Calendar Event.
     */
    @JavascriptInterface
    override fun createCalendarEvent(
        eventId: String?,
        description: String?,
        location: String?,
        summary: String?,
        start: String?,
        end: String?,
        status: String?,
        transparency: String?,
        recurrence: String?,
        reminder: String?
    ) {
        // Only adView is required. Each null argument becomes an empty string, so CalendarHandler
        // receives ten non-null values; constructing the handler does the work and the instance is
        // not kept.
        if (active && (manager.adView != null)) {
            CalendarHandler(
                manager,
                eventId ?: "",  /* eventId */
                description ?: "",  /* description */
                location ?: "",  /* location */
                summary ?: "",  /* summary */
                start ?: "",  /* start date */
                end ?: "",  /* end date */
                status ?: "",  /* status */
                transparency ?: "",  /* transparency */
                recurrence ?: "",  /* recurrence */
                reminder ?: "" /* reminder */
            )
        } else {
            // Goes to remote logging at INFO level, unlike most other inactive paths in this
            // class, which only log locally.
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG, "MraidCreateCalenderFailed : " +
                        "JavaScriptBridge is not active OR some or all properties for mraid.createCalendarEvent() are not valid",
                VisxLogLevel.INFO, "createCalendarEvent", manager
            )
        }
    }

    /**
     * mraid:
     * Expand the ad unless it is interstitial, universal, sticky, already expanded or closed.
     */
    @JavascriptInterface
    override fun expand() {
        // If the bridge is inactive, it only logs remotely at NOTICE level.
        if (active) {
            val visxAdView = manager.adView
            val resizeHandler = resizeHandler

            // expand only if Ad is not Interstitial, Universal or Sticky and is not already expanded or closed
            if (manager.isInterstitial || manager.isUniversalAd || manager.isStickyEffect
                || manager.mraidState == MraidProperties.State.EXPANDED || manager.mraidState == MraidProperties.State.HIDDEN
            ) {
                // The order of these checks decides the message. An ad that is both universal and
                // interstitial is reported as universal, and the final branch covers only the
                // EXPANDED or HIDDEN states.
                if (manager.isUniversalAd) {
                    ExpandHandler.logExpandError(manager, "Cannot expand due to Ad is universal")
                    manager.adView?.fireWarning(
                        "Expand is not supported for Universal Creative",
                        "mraid.expand()"
                    )
                } else if (manager.isInterstitial) {
                    ExpandHandler.logExpandError(manager, "Cannot expand due to Ad is interstitial")
                    manager.adView?.fireWarning(
                        "Expand is not supported for Interstitial Creative",
                        "mraid.expand()"
                    )
                } else if (manager.isStickyEffect) {
                    ExpandHandler.logExpandError(manager, "Cannot expand due to Ad is sticky")
                    manager.adView?.fireWarning(
                        "Expand is not supported for Sticky creative",
                        "mraid.expand()"
                    )
                } else {
                    // In this case the creative gets no warning event; the refusal is only logged.
                    ExpandHandler.logExpandError(
                        manager,
                        "Cannot expand due to: Ad is already expanded or ad is closed"
                    )
                }
            } else {
                // The companion is removed before expansion, as close() also does.
                manager.clearCompanion()
                // The resize handler is passed as read, possibly null, so that ExpandHandler can
                // see an existing resize configuration.
                ExpandHandler.expand(manager, visxAdView, resizeHandler)
            }
        } else {
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "MraidExpandFailed Error: JavaScriptBridge is not active",
                VisxLogLevel.NOTICE,
                "expand",
                manager
            )
        }
    }

    /**
     * getAbsoluteScreenSize
     * Returns the given value while the bridge is active.
     */
    @JavascriptInterface
    override fun getAbsoluteScreenSize(absoluteScreenSize: String?): String? {
        // Echo call: while active it returns its argument unchanged, so null stays null; when
        // inactive it returns an empty string.
        var absoluteScreenSize = absoluteScreenSize
        absoluteScreenSize = if (active) {
            absoluteScreenSize
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.getAbsoluteScreenSize() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.getAbsoluteScreenSize() are not valid"
            )
            ""
        }
        return absoluteScreenSize
    }

    /**
     * getAppOrientation
     * Get the current orientation (orientation and locked status).
     */
    @JavascriptInterface
    fun getCurrentAppOrientation(): String {
        // The orientation name is written inside the quotes, e.g. "portrait"; locked is always
        // reported as false.
        return if (active) {
            "{\"orientation\":\"${
                OrientationHandler.getOrientationName(
                    (manager.context)
                )
            }\", \"locked\": false}"
        } else {
            // When inactive, the creative receives an empty string instead of the JSON object and
            // has to handle that itself.
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR visxAdManager for mraid.getCurrentAppOrientation() is null",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR visxAdManager for mraid.getCurrentAppOrientation() is null"
            )
            ""
        }
    }

    /**
     * mraid:
     * Get the position and size of the ad.
     */
    @JavascriptInterface
    override fun getCurrentPosition(): String {
        // Needs adView and adViewContainer. The result is a JSON object with x and y from
        // DisplayUtil.getPosition, and width and height from the container's pixel size passed
        // through DisplayUtil.toDip.
        return if (active && manager.adView != null && manager.adViewContainer != null) {
            val posX = DisplayUtil.getPosition(manager).x
            val posY = DisplayUtil.getPosition(manager).y

            // Querying the position also resets the viewability manager's reportedExposure to
            // -1.0, if a view state thread and manager exist.
            manager.adView?.viewableStateThread?.viewabilityManager?.reportedExposure = -1.0
            // Only the width of this Size is kept; the height comes from the next block. A
            // container missing at read time counts as 0 on that axis.
            val adWidth = Size(
                DisplayUtil.toDip(manager.adViewContainer?.width ?: 0, manager.context),
                DisplayUtil.toDip(manager.adViewContainer?.height ?: 0, manager.context)
            ).width

            manager.adView?.viewableStateThread?.viewabilityManager?.reportedExposure = -1.0
            val adHeight = Size(
                DisplayUtil.toDip(manager.adViewContainer?.width ?: 0, manager.context),
                DisplayUtil.toDip(manager.adViewContainer?.height ?: 0, manager.context)
            ).height

            "{ \"x\" : $posX , \"y\" : $posY , \"width\" : $adWidth , \"height\" : $adHeight }"
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.getCurrentPosition() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.getCurrentPosition() are not valid"
            )
            ""
        }
    }

    /**
     * mraid:
     * Get the user's current latitude, longitude, listing provider, and hosting provider. If the
     * user's geolocation is not available, -1 is returned.
     */
    @JavascriptInterface
    fun getLocation(): String {
        // A fix counts only if hasLocation is true and neither coordinate equals the -999.9 value.
        // The reply then carries lat, lon, type (provider), accuracy, lastfix (seconds since the
        // fix) and ipservice, which is fixed at -1. Without a fix the reply is the string "-1";
        // when inactive it is an empty string.
        val jsonStr = if (active) {
            if (LocationHelper.hasLocation && LocationHelper.latitude != -999.9
                && LocationHelper.longitude != -999.9
            ) {
                ("{\"lat\":" + LocationHelper.latitude
                        + ", \"lon\": " + LocationHelper.longitude
                        + ", \"type\": \"" + LocationHelper.provider
                        + "\", \"accuracy\": " + LocationHelper.accuracy
                        + ", \"lastfix\": " + LocationHelper.secondsSinceFix
                        + ", \"ipservice\": -1" + "}")
            } else {
                "-1"
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active for mraid.getLocation()",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active for mraid.getLocation()"
            )
            ""
        }
        return jsonStr
    }

    /**
     * mraid:
     * Return the maximum size to which the ad can expand/resize. Note that the ad can be resized
     * only to the limits of its containing View or the device's screen, whichever is smaller.
     */
    @JavascriptInterface
    override fun getMaxSize(): String {
        // Starts as an empty string, so an inactive bridge returns "".
        var maxSizeString = ""

        if (active) {
            // Raw mode: the web view is sized to manager.scaleFactor by manager.maxHeightRatio and
            // SizeManager applies it. The same two values, passed through toDip, are both cached
            // and returned, and API_RAW is recorded as the placement's actualSizeModifier in
            // jsonEnv.
            if (manager.useRawMaxSize) {
                manager.webViewWidth = manager.scaleFactor
                manager.webViewHeight = manager.maxHeightRatio
                SizeManager.applyMaxSize(manager)

                maxWidthPx = DisplayUtil.toDip(manager.scaleFactor, manager.context)
                maxHeightPx = DisplayUtil.toDip(manager.maxHeightRatio, manager.context)
                manager.jsonEnv.put(
                    JSONEnv.Category.PLACEMENT,
                    "actualSizeModifier",
                    CreativeSizeModifier.API_RAW.name
                )
                maxSizeString = "{\"width\":$maxWidthPx, \"height\": $maxHeightPx}"
            } else {
                // Otherwise the width comes from the container limit computed by
                // DisplayUtil.getMaxSize, converted with toDip.
                val visxAdViewContainerSize: Size = DisplayUtil.getMaxSize(manager)
                maxWidthPx = DisplayUtil.toDip(visxAdViewContainerSize.width, manager.context)
                // manager.maxSizeHeight overrides the height unless it is -1, which marks it as
                // unset; the override is used as is, without toDip. For example, 250 gives a
                // height of 250, while -1 falls back to the container height converted with toDip.
                var maxHeightFromManagerPx: Int = manager.maxSizeHeight
                if (maxHeightFromManagerPx == -1) {
                    maxHeightFromManagerPx =
                        DisplayUtil.toDip(visxAdViewContainerSize.height, manager.context)
                }
                // Cached so that visxSetPlacementDimension can compare later placement sizes
                // against this limit.
                maxHeightPx = maxHeightFromManagerPx
                maxSizeString = "{\"width\":$maxWidthPx, \"height\": $maxHeightPx}"
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.getMaxSize() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.getMaxSize() are not valid"
            )
        }
        return maxSizeString
    }

    /**
     * mraid:
     * Return the size of the screen. Note that this is larger than the maximum size to which the ad
     * can expand/resize, as it does not take into account space potentially occupied by the status
     * bar or other parts of the view hierarchy.
     */
    @JavascriptInterface
    @SuppressLint("NewApi")
    override fun getScreenSize(): String {
        var size = ""
        // Needs an activity, because the Display is looked up through it.
        if (active && manager.activity != null) {
            val display: Display? = DisplayUtil.getDisplay(manager.activity!!)
            // If no Display is found, the point stays at (0,0) and those zeros go through toDip.
            val screenSize = Point()
            if (display != null) {
                // getRealSize reports the full display size without subtracting system
                // decorations, which is why this can exceed getMaxSize.
                display.getRealSize(screenSize)
            }
            // The same Point is reused to hold the converted values, which are then written into
            // the JSON reply.
            screenSize.x = DisplayUtil.toDip(screenSize.x, manager.context)
            screenSize.y = DisplayUtil.toDip(screenSize.y, manager.context)
            size = "{\"width\":${screenSize.x}, \"height\": ${screenSize.y}}"
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.getScreenSize() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.getScreenSize() are not valid"
            )
        }
        return size
    }

    /**
     * mraid:
     * Allow the SDK to communicate changes in the system volume or media volume to the JavaScript
     * layer.
     *
     * jsBridge:
     * Notify js mraid variables of native audioVolumeChangeListener
     */
    @JavascriptInterface
    fun initAudioVolumeChange() {
        // Reads the device volume through MediaVolumeHelper and pushes it into the page by running
        // mraid.audioVolumeChange(volume). The early return skips the log below, so both an
        // inactive bridge and a null adView end in that log.
        if (active) {
            val visxAdView = manager.adView
            if (visxAdView != null) {
                val context = visxAdView.context
                val volume = MediaVolumeHelper.getDeviceVolume(context, manager)
                visxAdView.runJavascript("mraid.audioVolumeChange($volume);")
                return
            }
        }
        Logger.log(
            VISXLog,
            "JavaScriptBridge is not active for mraid.initAudioVolumeChangeEvent()",
            "msg",
            "VISX_SDK --->",
            "JavaScriptBridge is not active for mraid.initAudioVolumeChangeEvent()"
        )
    }

    /**
     * Only writes the creative's text to the debug log; it has no other effect.
     */
    @JavascriptInterface
    fun logMessage(str: String?) {
        if (active) {
            VISXLog.debug(TAG, "HAGANQ = $str")
        } else {
            VISXLog.debug(TAG, "JavaScriptBridge is not active for mraid.logMessage()")
        }
    }

    /**
     * open
     * Opens url via openInBrowser
     */
    @JavascriptInterface
    fun open(url: String?) {
        // Delegates to openInBrowser, which checks active again and rejects a null or empty URL.
        if (active) {
            openInBrowser(url)
        } else {
            VISXLog.log(
                LogType.CONSOLE_REMOTE_LOGGING, TAG,
                "MraidOpenFailed  Additional info:  JavaScriptBridge is not active",
                VisxLogLevel.DEBUG, "open()", manager
            )
        }
    }

    /**
     * open/mraid:
     * Open the given https URL in the landing page modal of the current application.
     */
    @JavascriptInterface
    override fun openInAppView(url: String?) {
        var url = url
        // Null becomes an empty string, so the emptiness check below covers both cases.
        url = url ?: ""
        if (active && url.isNotEmpty()) {
            // The click is tracked before the URL is validated, so a rejected URL still counts as
            // a click on both trackers.
            manager.actionTracker.onAdClicked()
                .also { manager.internalActionTracker.onAdClicked() }
            // Interstitials are reported as closing, and the placement is reset by
            // notifyPlacementClosed, before the landing page opens.
            if (manager.isInterstitial) {
                manager.actionTracker.onInterstitialWillBeClosed()
                    .also { manager.internalActionTracker.onInterstitialWillBeClosed() }
                notifyPlacementClosed(manager)
            }

            // check if url is valid
            if (url.startsWith("https://") || url.startsWith("//")) {
                if (url.startsWith("//")) {
                    url = "https:$url"
                }

                val ctx = manager.context
                // A failure to start the modal is caught and logged. The landing-page tracking
                // below still fires in that case.
                try {
                    val intent = Intent(ctx, VisxLandingPageModal::class.java)
                    intent.putExtra("url_key", url)
                    // FLAG_ACTIVITY_NEW_TASK is required when ctx is not an Activity; without it
                    // startActivity throws.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    Log.d("VISX_SDK --->", "VisxLandingPageModal start failed. ", e)
                }
                // Both trackers are told the landing page opened, with false. openInBrowser passes
                // true to BrowserHandler instead.
                manager.actionTracker.onLandingPageOpened(false)
                manager.internalActionTracker.onLandingPageOpened(false)
                // The wrapper is shrunk to 0x0 on the UI thread. Without an activity this step is
                // skipped.
                manager.activity?.runOnUiThread { resetWrapperSize(this) }
            } else {
                VISXLog.debug("Provided url does not start with https:// or // -> $url")
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.openInAppView() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.openInAppView() are not valid"
            )
        }
    }

    /**
     * openInBrowser
     * Opens the URL in a browser
     */
    @JavascriptInterface
    override fun openInBrowser(url: String?) {
        var url = url
        // Null or empty URLs are refused. The null fallback below only narrows the type for the
        // compiler.
        if (active && !(url.isNullOrEmpty())) {
            val alertData = alertData
            url = url ?: ""
            // Both trackers record a click. The internal tracker also receives onAdClosed on every
            // browser open.
            manager.actionTracker.onAdClicked()
                .also { manager.internalActionTracker.onAdClicked() }
            manager.internalActionTracker.onAdClosed()
            // When exit alert data was set, the user confirms in a dialog before the URL opens;
            // otherwise it opens straight away.
            if (alertData != null) {
                BrowserHandler.showAlertDialog(manager, alertData, url, true)
            } else {
                BrowserHandler.openUrl(manager, url, true)
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.openInBrowser() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.openInBrowser() are not valid"
            )
        }
    }

    /**
     * mraid:
     * Open the ad in a video player, and pause any current playing video.
     */
    @JavascriptInterface
    override fun playVideo(uri: String?) {
        if (active) {
            // The URI is passed on unchanged, even when it is null; PlayVideoHandler decides what
            // to do with it.
            PlayVideoHandler.playVideo(manager, uri)
        } else {
            VISXLog.log(
                LogType.REMOTE_LOGGING, TAG,
                "MraidPlayVideoFailed : JavaScriptBridge is not active OR visxAdManager for mraid.playVideo() is null",
                VisxLogLevel.INFO, "createCalendarEvent", manager
            )
        }
    }

    /**
     * mraid:
     * Resize the ad to the size and close position specified in the mraidBridge.setResizeProperties method.
     */
    @JavascriptInterface
    override fun resize() {
        // Resizing is refused for interstitial, universal and sticky ads. An inactive bridge also
        // lands in the else branch, so it logs and warns with the same "not possible" text.
        if (active && !manager.isInterstitial && !manager.isUniversalAd && !manager.isStickyEffect) {
            val resizeHandler = resizeHandler
            // resize() relies on an earlier valid setResizeProperties call; without one it only
            // logs a remote NOTICE.
            if (resizeHandler != null) {
                resizeHandler.resize()
            } else {
                VISXLog.log(
                    LogType.REMOTE_LOGGING, TAG,
                    "{VisxLogEvent.MRAID_RESIZE_FAILED.message} " +
                            "Error: ResizeHandler not initialized. First use mraid.setResizeProperties, then call mraid.resize()",
                    VisxLogLevel.NOTICE, "resize", manager
                )
            }
        } else {
            VISXLog.log(
                LogType.REMOTE_LOGGING, TAG,
                "MraidResizeFailed Error: Resize is not possible, Ad is Interstitial, Universal or Sticky",
                VisxLogLevel.NOTICE, "resize", manager
            )
            manager.adView?.fireWarning(
                "Resize is not possible, Ad is Interstitial, Universal or Sticky",
                "mraid.resize()"
            )
        }
    }

    @JavascriptInterface
    override fun setCloseButtonPosition(pos: String?) {
        // The layout work is posted to the activity's UI thread, where applyCloseButtonPosition
        // anchors the close region and sets the button's visibility.
        if (active && manager.activity != null) {
            manager.activity?.runOnUiThread { applyCloseButtonPosition(this) }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.setCloseButtonPosition() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.setCloseButtonPosition() are not valid"
            )
        }
    }

    /**
     * The parameter named active shadows the field; this.active below is the bridge's own flag.
     */
    @JavascriptInterface
    override fun setExitApplicationAlertData(
        active: String?,
        title: String?,
        text: String?,
        cancel: String?,
        ok: String?
    ) {
        var active = active
        if (this.active) {
            active = active ?: ""
            val titleNotNull = title ?: ""
            val textNotNull = text ?: ""
            val okNotNull = ok ?: ""
            val cancelNotNull = cancel ?: ""

            // Only "true" or "1" enables the alert; any other value, including null, clears
            // alertData. AlertData takes its texts in the order title, text, ok, cancel, which
            // differs from the parameter order.
            this.alertData = if ((active == "true" || active == "1")) {
                EnhancedMraidProperties.AlertData(
                    titleNotNull,
                    textNotNull,
                    okNotNull,
                    cancelNotNull
                )
            } else {
                null
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR visxAdManager for mraid.setExitApplicationAlertData() is not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR visxAdManager for mraid.setExitApplicationAlertData() is not valid"
            )
        }
    }

    /**
     * setExpandProperties
     * Sets the expand size and the custom close flag
     */
    @JavascriptInterface
    override fun setExpandProperties(width: String?, height: String?, useCustomClose: String?) {
        if (active) {
            // Width and height go through Convert.parseIntOrZero. The custom-close flag is true
            // only for "true" or "1".
            val expandPropWidth = Convert.parseIntOrZero(width)
            val expandPropHeight = Convert.parseIntOrZero(height)
            val expandPropUseCustomClose = (useCustomClose != null)
                    && (useCustomClose == "true" || useCustomClose == "1")
            manager.expandProperties = MraidProperties.ExpandProperties(
                expandPropWidth,
                expandPropHeight,
                expandPropUseCustomClose
            )
            // Read back from the stored properties, so customCloseEnabled always matches what was
            // just written to manager.expandProperties.
            customCloseEnabled = manager.expandProperties?.useCustomClose ?: false

            // A missing or empty flag still stores the properties, with useCustomClose set to
            // false; this is only reported as a remote debug log.
            if (useCustomClose == null || useCustomClose.isEmpty()) {
                VISXLog.log(
                    LogType.REMOTE_LOGGING, TAG,
                    "MraidCustomCloseFailed",
                    VisxLogLevel.DEBUG, "setExpandProperties", manager
                )
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.setExpandProperties() are not valid",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.setExpandProperties() are not valid"
            )
        }
    }

    /**
     * visx.setLandingPageURLs
     * urls should be separated by |
     */
    @JavascriptInterface
    fun setLandingPageURLs(urls: String?) {
        if (active) {
            // Null or empty input keeps the previously stored list.
            if (urls == null || urls.isEmpty()) return
            // The pipe is escaped because it means alternation in a regex. A limit of 0 means no
            // limit, and empty pieces are kept: "a|b" gives ["a","b"], while "a||b" gives
            // ["a","","b"].
            this.landingPageUrls = urls.split("\\|".toRegex(), 0)
        }
    }

    /**
     * mraid:
     * Set the orientation and lock state of the view and the ad (refer to the MRAID specification).
     */
    @JavascriptInterface
    override fun setOrientationProperties(allowOrientationChange: String?, forceOrientation: String?) {
        // Needs manager.orientationHandler. Change is allowed only for "true" or "1", and
        // forceOrientation is stored as given, including null.
        if (active && manager.orientationHandler != null) {
            val orientationChangeAllowed = ((allowOrientationChange != null)
                    && (allowOrientationChange == "true" || allowOrientationChange == "1"))
            manager.orientationHandler?.apply {
                this.active = orientationChangeAllowed
                this.orientation = forceOrientation
                // If the handler is not ready yet, both values are only stored and
                // applyOrientation is not called.
                if (this.ready) {
                    applyOrientation()
                }
            }

        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.setOrientationProperties() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.setOrientationProperties() are not valid"
            )
        }
    }

    /**
     * mraid:
     * Can be called on the document from the creative's JavaScript, to set the width, height and
     * offsets of the creative when the ad is resized.
     */
    @JavascriptInterface
    override fun setResizeProperties(
        width: String?,
        height: String?,
        customClosePosition: String?,
        offsetX: String?,
        offsetY: String?,
        allowOffscreen: String?
    ) {

        var width = width
        var height = height
        var offsetX = offsetX
        var offsetY = offsetY
        var allowOffscreen = allowOffscreen
        // Missing numbers default to "0" and a missing allowOffscreen to "".
        width = width ?: "0"
        height = height ?: "0"
        offsetX = offsetX ?: "0"
        offsetY = offsetY ?: "0"
        allowOffscreen = allowOffscreen ?: ""
        // Every value must fully match the regex: an optional minus sign followed by digits, such
        // as "320", "-10" or "007". Empty, decimal or "+5" values fail, and any one failure
        // rejects the whole call and keeps the previous properties.
        if ((!active) || width.isEmpty() || !Regex("-?[0-9]\\d*|0").matches(width)
            || height.isEmpty() || !Regex("-?[0-9]\\d*|0").matches(height)
            || offsetX.isEmpty() || !Regex("-?[0-9]\\d*|0").matches(offsetX)
            || offsetY.isEmpty() || !Regex("-?[0-9]\\d*|0").matches(offsetY)
        ) {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.setResizeProperties() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.setResizeProperties() are not valid"
            )
        } else {
            // generate ResizeProperties
            val resizeProperties = MraidProperties.ResizeProperties(
                Convert.parseIntOrZero(width),
                Convert.parseIntOrZero(height),
                Convert.parseIntOrZero(offsetX),
                Convert.parseIntOrZero(offsetY)
            )
            // allowOffscreen is evaluated but not applied
            if (allowOffscreen == "true" || allowOffscreen == "1");

            // The first valid call creates the ResizeHandler. Later calls update the properties on
            // that same handler, so state it holds is kept.
            val newResizeHandler = resizeHandler
            if (newResizeHandler == null) {
                resizeHandler = ResizeHandler(manager, resizeProperties)
            } else {
                newResizeHandler.resizeProperties = resizeProperties
            }
        }
    }

    /**
     * mraid:
     * Prompts the user to store the picture on their device.
     */
    @JavascriptInterface
    override fun storePicture(url: String?) {
        if (active) {
            // Delegates to the four-argument overload with null texts. That overload checks active
            // again and also requires adView.
            storePicture(url, null, null, null)
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active for mraid.storePicture()",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active for mraid.storePicture()"
            )
        }
    }

    @JavascriptInterface
    fun unload() {
        if (active) {
            // UnloadHandler.unload does the work with the shared manager.
            UnloadHandler.unload(manager)
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR visxAdManager for mraid.unload() is null",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR visxAdManager for mraid.unload() is null"
            )
        }
    }

    @JavascriptInterface
    override fun useCustomClose() {
        if (active) {
            val visxAdView = manager.adView
            // The call is refused with an error event to the creative. Custom close can only be
            // switched on through setExpandProperties.
            visxAdView?.fireError("useCustomClose() is not supported by VIS.X SDK", "useCustomClose")
        }
    }

    @JavascriptInterface
    @Deprecated("visxClearPlacement is deprecated. Use unload()", ReplaceWith("unload()"))
    fun visxClearPlacement() {
        // The deprecation warning fires before the active check, so it is sent even from an
        // inactive bridge.
        manager.adView?.fireWarning(
            "visxClearPlacement is deprecated use mraid.unload()",
            "mraid.visxClearPlacement()"
        )
        if (active) {
            // Forwards to unload(), which checks active once more.
            unload()
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxClearPlacement() is null",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxClearPlacement() is null"
            )
        }
    }

    /**
     * mraidBridge.visx.closePlacement
     * Deprecated legacy call; fires a warning and closes the ad via close().
     */
    @JavascriptInterface
    @Deprecated("visxClosePlacement is deprecated. Use close()", ReplaceWith("close()"))
    fun visxClosePlacement() {
        // As in visxClearPlacement, the warning fires before the active check.
        manager.adView?.fireWarning(
            "visxClosePlacement is deprecated use mraid.close()",
            "mraid.visxClosePlacement()"
        )
        if (active) {
            // Runs the full close() logic, including its adView and containerWrapper requirements.
            close()
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxClosePlacement() is null",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxClosePlacement() is null"
            )
        }
    }

    /**
     * visx.closeSticky
     * Closes the sticky ad if a StickyHandler exists.
     */
    @JavascriptInterface
    fun visxCloseSticky() {
        // Not gated by active. It does nothing when no StickyHandler exists.
        manager.stickyHandler?.closeSticky()
    }

    /**
     * visxEnableOnScrollEvent
     * Triggers a listener for scroll event and resizes/repositions the ad webview container
     */
    @JavascriptInterface
    fun visxEnableOnScrollEvent() {
        if (active) {
            // Each call runs ReactiveScrollingHandler.init again; no guard here prevents repeated
            // initialisation.
            ReactiveScrollingHandler.init(manager)
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.visxEnableOnScrollEvent() are not valid",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.visxEnableOnScrollEvent() are not valid"
            )
        }
    }

    /**
     * visx.hideSticky
     * Hides the branded takeover sticky of the CompanionHandler.
     */
    @JavascriptInterface
    fun visxHideBrandedTakeoverSticky(animation: String?, direction: String?) {
        if (active) {
            // Quietly ignored while the ad is resized, expanded or hidden, or when it is
            // interstitial or sticky.
            if (manager.mraidState == MraidProperties.State.RESIZED
                || manager.mraidState == MraidProperties.State.EXPANDED
                || manager.mraidState == MraidProperties.State.HIDDEN
                || manager.isInterstitial
                || manager.isStickyEffect
            ) return
            // Acts only when a companion exists and its sticky is active. A null direction is
            // passed on as an empty string.
            if (companionHandler != null && companionHandler!!.stickyActive) {
                companionHandler!!.also { handler ->
                    handler.hideWithAnimation(direction ?: "")
                }
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active for mraid.visxHideBrandedTakeoverSticky()",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active for mraid.visxHideBrandedTakeoverSticky()"
            )
        }
    }

    @JavascriptInterface
    fun visxOnAdViewable() {
        if (active) {
            // Only the public actionTracker is notified; the internal tracker is not.
            manager.actionTracker.onAdViewable()
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active for mraid.visxOnAdViewable()",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active for mraid.visxOnAdViewable()"
            )
        }
    }

    @JavascriptInterface
    fun visxRefreshPlacement() {
        if (active) {
            // Not available for mediation ad views; those get a log line and a warning event
            // instead.
            if (!manager.isMediationAdView) {
                manager.clearCompanion()
                // ifEmpty maps an empty effect to "none", so the sticky is closed only when the
                // current effect is exactly "sticky".
                if (manager.stickyHandler != null && (manager.actualEffect.ifEmpty { "none" } == "sticky")) {
                    manager.stickyHandler?.closeSticky()
                }
                // The web view goes back to the publisher's ad size, and that size is reported as
                // the new ad size.
                manager.webViewWidth = manager.publisherWidth
                manager.webViewHeight = manager.publisherHeight
                manager.actionTracker
                    .onAdSizeChanged(manager.publisherWidth, manager.publisherHeight)
                // The effect is reset to "none" before the next request is scheduled, so the
                // refreshed ad starts without the previous effect.
                manager.applyEffect("none")
                manager.scheduleRequest()
                // The companion's sticky is re-enabled, so the refreshed ad can show it again
                // through visxShowBrandedTakeoverSticky.
                if (companionHandler != null) {
                    companionHandler!!.stickyActive = true
                }
            } else {
                Logger.log(
                    VISXLog,
                    "visxRefreshPlacement not supported in mediation",
                    "msg", "VISX_SDK --->",
                    "visxRefreshPlacement not supported in mediation"
                )
                manager.adView?.fireWarning(
                    "visxRefreshPlacement not supported in mediation",
                    "mraid.visxRefreshPlacement()"
                )
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxRefreshPlacement() is null",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxRefreshPlacement() is null"
            )
        }
    }

    @JavascriptInterface
    fun visxSetPlacementDimension(
        webViewWidth: String?,
        webViewHeight: String?,
        viewportWidth: String?,
        viewportHeight: String?
    ) {
        var webViewWidth = webViewWidth
        var webViewHeight = webViewHeight
        var viewportWidth = viewportWidth
        var viewportHeight = viewportHeight
        // Needs adView. Null arguments become "0" before validation.
        if (active && manager.adView != null) {
            webViewWidth = webViewWidth ?: "0"
            webViewHeight = webViewHeight ?: "0"
            viewportWidth = viewportWidth ?: "0"
            viewportHeight = viewportHeight ?: "0"
            // Uses the same integer regex as setResizeProperties. Any bad value fires an error
            // event and returns before anything changes.
            if (webViewWidth.isEmpty() || !Regex("-?[0-9]\\d*|0").matches(webViewWidth)
                || webViewHeight.isEmpty() || !Regex("-?[0-9]\\d*|0").matches(webViewHeight)
                || viewportWidth.isEmpty() || !Regex("-?[0-9]\\d*|0").matches(viewportWidth)
                || viewportHeight.isEmpty() || !Regex("-?[0-9]\\d*|0").matches(viewportHeight)
            ) {
                Log.e(
                    VisxBridgeHandler.TAG,
                    "visxSetPlacementDimension Some or all of the parameters have null value"
                )
                manager.adView?.fireError("Some parameter data is null", "visxSetPlacementDimension")
                return
            }
            // The viewport values are written last, so manager.webViewWidth and webViewHeight end
            // up holding the viewport size. For example, web view 320x250 with viewport 300x200
            // leaves 300 and 200.
            manager.webViewWidth = Convert.parseIntOrZero(webViewWidth)
            manager.webViewHeight = Convert.parseIntOrZero(webViewHeight)
            manager.webViewHeight = Convert.parseIntOrZero(viewportHeight)
            manager.webViewWidth = Convert.parseIntOrZero(viewportWidth)
            // The max-size check runs against the maxWidthPx and maxHeightPx cached by the last
            // getMaxSize() call; both start at 0, so before any getMaxSize() call every positive
            // size counts as over the limit. Either axis exceeding logs the violation.
            if ((manager.webViewHeight > getMaxHeight() || Convert.parseIntOrZero(webViewHeight) > getMaxHeight())
                || (manager.webViewWidth > getMaxWidth() || Convert.parseIntOrZero(webViewWidth) > getMaxWidth())
            ) {
                // Only logged: the oversized values stay applied and the call continues.
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    VisxBridgeHandler.TAG,
                    "VisxMaxSizeViolation",
                    VisxLogLevel.NOTICE,
                    "visxSetPlacementDimension",
                    manager
                )
            }
            if (active) {
                val visxAdView = manager.adView
                if (visxAdView != null) {
                    // Setting y to 0 moves the ad view's top edge back to the top of its parent,
                    // clearing any earlier offset.
                    visxAdView.y = 0f // reset ad position
                } else {
                    Logger.log(
                        VISXLog,
                        "Reset Ad Position - visxAdView is NULL",
                        "msg", "VISX_SDK --->",
                        "Reset Ad Position - visxAdView is NULL"
                    )
                }
            } else {
                Logger.log(
                    VISXLog,
                    "JavaScriptBridge is not active OR visxAdManager for mraid.resetAdPosition() is null",
                    "msg",
                    "VISX_SDK --->",
                    "JavaScriptBridge is not active OR visxAdManager for mraid.resetAdPosition() is null"
                )
            }
            val visxAdView = manager.adView
            // The success event is sent to the creative before the redraw and the size-change
            // check.
            visxAdView?.fireEvent(
                "success",
                hashMapOf("action" to "visxSetPlacementDimension")
            )
            // Redraws with both ReDraw flags false.
            ReDraw.redraw(manager, false, false)
            val testVPHeight = Convert.parseIntOrZero(viewportHeight)
            val testVPWidth = Convert.parseIntOrZero(viewportWidth)
            // The last viewport is stored statically on VisxBridgeHandler, so it is shared by
            // every bridge in the process. Two calls with a 300x200 viewport: the first fires
            // onAdSizeChanged(300, 200) on both trackers, the second only fires the "same as
            // previous" warning.
            if (testVPHeight != VisxBridgeHandler.lastViewportHeight || testVPWidth != VisxBridgeHandler.lastViewportWidth) {
                VisxBridgeHandler.lastViewportHeight = testVPHeight
                VisxBridgeHandler.lastViewportWidth = testVPWidth
                manager.actionTracker
                    .onAdSizeChanged(Convert.parseIntOrZero(viewportWidth), Convert.parseIntOrZero(viewportHeight))
                manager.internalActionTracker
                    .onAdSizeChanged(Convert.parseIntOrZero(viewportWidth), Convert.parseIntOrZero(viewportHeight))
            } else {
                manager.adView?.fireWarning("Size values same as previous", "mraid.visxSetPlacementDimension()")
            }
        } else {
            VISXLog.debug(
                TAG,
                "JavaScriptBridge is not active OR some or all properties for mraid.visxSetPlacementDimension() are not valid"
            )
        }
    }

    @JavascriptInterface
    fun visxSetPlacementEffect(
        effect: String?,
        webViewWidth: String?,
        webViewHeight: String?,
        viewportWidth: String?,
        viewportHeight: String?
    ) {
        // Needs adView. Nulls, including the effect name, become "0"; validation and the actual
        // work happen in VisxBridgeHandler.setPlacementEffect.
        if (!active || manager.adView == null) {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.visxSetPlacementEffect() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.visxSetPlacementEffect() are not valid"
            )
            return
        }
        VisxBridgeHandler.setPlacementEffect(
            manager, effect ?: "0",
            webViewWidth ?: "0", webViewHeight ?: "0", viewportWidth ?: "0", viewportHeight ?: "0"
        )
    }

    @JavascriptInterface
    fun visxSetStickyProperties(threshold: String?, width: String?, height: String?, position: String?, mode: String?) {
        // Not gated by active. With no StickyHandler yet, the values are dropped; otherwise
        // missing numbers go through parseIntOrZero, and position and mode default to "bottom" and
        // "auto".
        if (manager.stickyHandler != null) {
            manager.stickyHandler!!.setProperties(
                Convert.parseIntOrZero(threshold),
                Convert.parseIntOrZero(width),
                Convert.parseIntOrZero(height),
                position ?: "bottom",
                mode ?: "auto"
            )
        }
    }

    /**
     * visxShowAdvertisementMessageAbove
     * visx mraid API call to display text or image markup above a given VisxAdView implementation
     */
    @JavascriptInterface
    fun visxShowAdvertisementMessageAbove(advertisingLabel: String?) {
        if (active) {
            // A null label is only logged. An empty string is still applied as the label.
            if (advertisingLabel != null) {
                manager.overrideAdLabel((advertisingLabel))
            } else {
                Logger.log(
                    VISXLog,
                    "mraid.visxShowAdvertisementMessageAbove is empty or null",
                    "msg", "VISX_SDK --->",
                    "mraid.visxShowAdvertisementMessageAbove is empty or null"
                )
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxShowAdvertisementMessageAbove() is null",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxShowAdvertisementMessageAbove() is null"
            )
        }
    }

    /**
     * visxShowAdvertisementMessageBelow
     * visx mraid API call to display text or image markup below a given VisxAdView implementation
     */
    @JavascriptInterface
    fun visxShowAdvertisementMessageBelow(brandMarkupHTML: String?) {
        if (active) {
            // A null markup becomes an empty string before it reaches showBrandMarkup.
            manager.showBrandMarkup(brandMarkupHTML ?: "")
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxShowAdvertisementMessageBelow() is null",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active OR visxAdManager for mraid.visxShowAdvertisementMessageBelow() is null"
            )
        }
    }

    @JavascriptInterface
    fun visxShowBrandedTakeoverSticky(html: String?, width: String?, height: String?, animation: String?, direction: String?) {
        if (active) {
            // The same guard as visxHideBrandedTakeoverSticky: nothing happens while resized,
            // expanded or hidden, or for interstitial or sticky ads.
            if (manager.mraidState == MraidProperties.State.RESIZED
                || manager.mraidState == MraidProperties.State.EXPANDED
                || manager.mraidState == MraidProperties.State.HIDDEN
                || manager.isInterstitial
                || manager.isStickyEffect
            )
                return
            // Only the first call's html, width and height are used to build the handler. Later
            // calls only show it again.
            if (companionHandler == null) {
                companionHandler = CompanionHandler(manager, html ?: "", width ?: "", height ?: "")
            }
            // The sticky is shown only while stickyActive is set; visxRefreshPlacement sets it
            // back to true.
            if (companionHandler != null && companionHandler!!.stickyActive) {
                companionHandler!!.run {
                    showSticky(animation ?: "", direction ?: "")
                }
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active for mraid.visxShowBrandedTakeoverSticky()",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active for mraid.visxShowBrandedTakeoverSticky()"
            )
        }
    }

    @JavascriptInterface
    fun visxToSticky() {
        // Not gated by active. The first call creates the StickyHandler on the manager.
        if (manager.stickyHandler == null) {
            manager.stickyHandler = StickyHandler(manager)
        }
        manager.stickyHandler?.let { handler ->
            if (handler.manager.isStickyEffect) handler.properties.position = "bottom"

            // Proceeds only for the sticky effect or inline-to-sticky, and never for
            // interstitials. Tracking and clearing the companion happen before the parameter
            // check, so they run even if initialisation then fails.
            if (handler.manager.isStickyEffect || handler.manager.isInlineToSticky) {
                if (!handler.manager.isInterstitial) {
                    handler.manager.actionTracker.stickyAdOpened(handler.manager)
                    handler.manager.clearCompanion()
                    // Threshold, width and height must all be set on the handler. The brand markup
                    // and ad label are cleared before the inline ad becomes sticky.
                    if (handler.stickyThreshold != null && handler.stickyWidth != null && handler.stickyHeight != null) {
                        handler.manager.showBrandMarkup("")
                        handler.manager.overrideAdLabel("")
                        handler.initInlineToSticky()
                    } else {
                        handler.logFailure(
                            "Some or all parameters for initializing Inline to Sticky are null",
                            "initInlineToSticky"
                        )
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun visxVideoFinished() {
        // All four video callbacks require manager.audioFocusHandler. Finished notifies both
        // trackers and writes two remote debug logs, but does not touch audio focus.
        if (active && manager.audioFocusHandler != null) {
            manager.actionTracker.onVideoFinished()
            manager.internalActionTracker.onVideoFinished()
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "MraidPlayVideoFinished",
                VisxLogLevel.DEBUG,
                "visxVideoFinished",
                manager
            )
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "AdLoadingFinished",
                VisxLogLevel.DEBUG,
                "visxVideoFinished",
                manager
            )
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoFinished() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoFinished() are not valid"
            )
        }
    }

    @JavascriptInterface
    fun visxVideoWasCanceled() {
        // A canceled video gives up audio focus through abandon().
        if (active && manager.audioFocusHandler != null) {
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "VisxVideoCanceled",
                VisxLogLevel.DEBUG,
                "visxVideoWasCanceled",
                manager
            )
            manager.audioFocusHandler?.also { handler ->
                handler.abandon()
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasCanceled() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasCanceled() are not valid"
            )
        }
    }

    @JavascriptInterface
    fun visxVideoWasMuted() {
        // Muting also gives up audio focus.
        if (active && manager.audioFocusHandler != null) {
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "VisxVideoMuted",
                VisxLogLevel.DEBUG,
                "visxVideoWasMuted",
                manager
            )
            manager.audioFocusHandler?.also { handler ->
                handler.abandon()
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasMuted() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasMuted() are not valid"
            )
        }
    }

    @JavascriptInterface
    fun visxVideoWasUnmuted() {
        // Unmuting restores audio focus through restore().
        if (active && manager.audioFocusHandler != null) {
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "VisxVideoUnmuted",
                VisxLogLevel.DEBUG,
                "visxVideoWasUnmuted",
                manager
            )
            manager.audioFocusHandler?.also { handler ->
                handler.restore()
            }
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasUnmuted() are not valid",
                "msg",
                "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.visxVideoWasUnmuted() are not valid"
            )
        }
    }

    /**
     * mraid:
     * Prompts the user to store the picture on their device.
     */
    @JavascriptInterface
    override fun storePicture(url: String?, message: String?, labelAllow: String?, labelDeny: String?) {
        // Needs adView. The device's supported features from NativeFeatureUtil are handed to
        // StorePictureHandler, whose constructor does the work.
        if (active && manager.adView != null) {
            val ctx = manager.context
            val permissions = NativeFeatureUtil.getSupportedFeatures(ctx)
            StorePictureHandler(manager, url, message, labelAllow, labelDeny, permissions)
        } else {
            Logger.log(
                VISXLog,
                "JavaScriptBridge is not active OR some or all properties for mraid.storePicture() are not valid",
                "msg", "VISX_SDK --->",
                "JavaScriptBridge is not active OR some or all properties for mraid.storePicture() are not valid"
            )
        }
    }

    /**
     * After this call, openInBrowser opens URLs without the confirmation dialog until new alert
     * data is set.
     */
    fun deactivateAlertData() {
        this.alertData = null
    }

    /**
     * One-way switch: every gated entry point from then on only logs or returns an empty value.
     */
    fun destroy() {
        active = false
    }

    /**
     * Null until setLandingPageURLs has received a non-empty string.
     */
    fun getLandingPageURLs(): List<String>? {
        return landingPageUrls
    }

    /**
     * Value cached by the last getMaxSize call, or 0 if getMaxSize has not run.
     */
    fun getMaxHeight(): Int {
        return maxHeightPx
    }

    fun getMaxWidth(): Int {
        return maxWidthPx
    }

    fun isActive(): Boolean {
        return active
    }

    companion object {
        /**
         * Applies the close button position; called from setCloseButtonPosition on the UI thread
         */
        fun applyCloseButtonPosition(bridge: JavaScriptBridge) {
            // Runs on the UI thread. The close region is anchored to the ad view's id, given the
            // manager's density, and its layout params are reapplied.
            val manager = bridge.manager
            val region = manager.closeEventRegion
            val visxAdView = manager.adView
            if (region != null && visxAdView != null) {
                region.anchorViewId = visxAdView.id
                region.density = manager.density
                region.applyLayoutParams()
            } else {
                VISXLog.log(
                    LogType.REMOTE_ERROR,
                    CloseHandler.TAG,
                    "CloseButtonFailed : CloseEventRegion and/or VisxAdView is null. Close button position not set",
                    VisxLogLevel.ERROR,
                    "setCloseButtonPosition",
                    manager
                )
            }
            // Runs even when the region or view was missing. customCloseEnabled true hides the
            // native close button, false shows it.
            CloseHandler.setCloseButtonVisible(manager, !bridge.customCloseEnabled)
        }

        private const val TAG = "JavaScriptBridge"
        /**
         * The views are reset on the UI thread only when both adView and adViewContainer exist.
         * The universal-ad success event, with action visxClosePlacement, is sent either way.
         */
        fun notifyPlacementClosed(manager: VisxAdSDKManager) {
            if (manager.adView != null && manager.adViewContainer != null) {
                manager.runOnUiThread { resetPlacement(manager) }
            }
            if (manager.isUniversalAd) {
                val visxAdView = manager.adView
                visxAdView?.fireEvent("success", HashMap<String, String>().also { it["action"] = "visxClosePlacement" })
            }
        }

        /**
         * The container goes back to wrap-content, the ad view is shrunk to 0x0, and any open
         * modal is closed.
         */
        private fun resetPlacement(manager: VisxAdSDKManager) {
            SizeManager.setSize(manager.adViewContainer,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            SizeManager.setSize(manager.adView, 0, 0)
            manager.closeModal()
        }

        /**
         * Shrinks the container wrapper to 0x0; openInAppView posts this after opening the landing
         * page.
         */
        private fun resetWrapperSize(bridge: JavaScriptBridge) {
            val containerWrapper = bridge.manager.containerWrapper
            SizeManager.setSize(containerWrapper, 0, 0)
        }
    }
}
