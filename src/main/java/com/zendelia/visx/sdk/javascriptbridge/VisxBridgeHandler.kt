/*
 * Handles the bridge call that sets an ad's placement effect. It first checks that four size
 * strings are whole integers and rejects sizes above the bridge maximum. It then applies the
 * effect and adjusts the layout according to the effect name, and finally tells the trackers when
 * the viewport size changed. The last viewport size and last effect are kept in this singleton, so
 * they carry over between calls and between managers. An accepted call ends with a "success" event
 * sent to the ad view, and malformed input sends an error event instead.
 */
package com.zendelia.visx.sdk.javascriptbridge

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.effect.Effect
import com.zendelia.visx.sdk.adview.effect.ManualUnderstitialHandler
import com.zendelia.visx.sdk.adview.effect.StickyHandler
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.util.Convert
import com.zendelia.visx.sdk.util.display.ReDraw

object VisxBridgeHandler {
    val TAG: String = VisxBridgeHandler::class.java.simpleName

    /**
     * -1 marks that no call has been seen yet, so the first call with any viewport other than -1 x
     * -1 counts as a size change.
     */
    var lastViewportWidth = -1
    var lastViewportHeight = -1
    /**
     * Updated only on calls whose viewport size matches the previous one.
     */
    var lastEffect = "none"

    /* Method from Visx Custom Bridge to set Placement Effect */
    fun setPlacementEffect(
        manager: VisxAdSDKManager,
        effect: String,
        webViewWidth: String,
        webViewHeight: String,
        viewportWidth: String,
        viewportHeight: String
    ) {
        Effect.checkPlacementEffect(manager)
        // The effect is sent to the ad script before any validation, so it goes out even when the
        // sizes are later rejected.
        manager.adView?.runJavascript("mraid.initPlacementEffect('$effect');")

        // Used with `matches`, so the whole string must fit: "50", "-5" and "007" pass, while
        // "50px", "12.5" and "" fail.
        val numbersRegex = "-?[0-9]\\d*|0"
        if (webViewWidth.isNotEmpty() && webViewWidth.matches(Regex(numbersRegex)) &&
            webViewHeight.isNotEmpty() && webViewHeight.matches(Regex(numbersRegex)) &&
            viewportWidth.isNotEmpty() && viewportWidth.matches(Regex(numbersRegex)) &&
            viewportHeight.isNotEmpty() && viewportHeight.matches(Regex(numbersRegex))
        ) {
            //new sizes
            manager.webViewHeight = Convert.parseIntOrZero(viewportHeight)
            // The manager takes the viewport size here, before the maximum check, so it is updated
            // even when the call is rejected below.
            manager.webViewWidth = Convert.parseIntOrZero(viewportWidth)

            val parsedWebViewWidth = Convert.parseIntOrZero(webViewWidth)
            // The height is read from webViewHeight, like the width on the line above.
            val parsedWebViewHeight = Convert.parseIntOrZero(webViewHeight)

            // The call is rejected when either the height or the width exceeds the bridge maximum.
            if ((manager.webViewHeight > manager.javaScriptBridge.getMaxHeight() ||
                        parsedWebViewHeight > manager.javaScriptBridge.getMaxHeight()) ||
                (manager.webViewWidth > manager.javaScriptBridge.getMaxWidth() ||
                        parsedWebViewWidth > manager.javaScriptBridge.getMaxWidth())
            ) {
                // A rejected call only logs remotely and returns: no success or error event is
                // sent and the last-viewport state is unchanged.
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    TAG,
                    "VisxMaxSizeViolation",
                    VisxLogLevel.NOTICE,
                    "visxSetPlacementEffect",
                    manager
                )
                return
            }

            manager.applyEffect(effect)
            when (effect) {
                "sticky" -> {
                    // The sticky handler is created on first use and reused on later sticky calls.
                    if (manager.stickyHandler == null) {
                        manager.stickyHandler = StickyHandler(manager)
                    }
                    manager.stickyHandler?.initInlineToSticky()
                }
                "understitial", "understitial-mini", "understitialMini" -> {
                    // Understitial sizing uses the web view size rather than the viewport, for
                    // example 320x480 rather than 320x50. The redraw then removes the view without
                    // drawing it.
                    manager.webViewWidth = parsedWebViewWidth
                    manager.webViewHeight = parsedWebViewHeight
                    ReDraw.redraw(manager, needRemove = true, needDraw = false)
                    // Only when both an anchor view and a container exist is the understitial
                    // applied directly; otherwise the manual path below runs.
                    if (manager.anchorView != null && manager.adViewContainer != null) {
                        manager.applyUnderstitial()
                    } else {
                        if (manager.adViewContainer != null) {
                            VISXLog.i(
                                VisxAdSDKManager.logTag,
                                "setUniversalAd() -> anchorView is null, initializing Manual Understitial Effect"
                            )
                            // Only an actualEffect spelled exactly "understitial-mini" creates or
                            // refreshes the manual handler; any other value cancels its timer.
                            if (manager.actualEffect == "understitial-mini") {
                                if (manager.actualEffect == "understitial-mini") {
                                    if (manager.manualUnderstitialHandler == null) {
                                        manager.manualUnderstitialHandler =
                                            ManualUnderstitialHandler()
                                    }
                                    manager.manualUnderstitialHandler?.updateView(manager)
                                }
                            } else {
                                manager.manualUnderstitialHandler?.timer?.cancel()
                            }
                        } else {
                            VISXLog.e(VisxAdSDKManager.logTag, "setUniversalAd() -> visxAdViewContainer is null")
                        }
                    }
                }
                else -> {
                    manager.webViewWidth = parsedWebViewWidth
                    manager.webViewHeight = parsedWebViewHeight

                    // These overwrite the two assignments above, so other effects end with the
                    // viewport size, for example a 320x50 viewport leaves the manager at 320x50.
                    manager.webViewWidth = Convert.parseIntOrZero(viewportWidth)
                    manager.webViewHeight = Convert.parseIntOrZero(viewportHeight)
                    ReDraw.redraw(manager, needRemove = false, needDraw = true)
                    if (manager.javaScriptBridge.isActive()) {
                        if (manager.adView != null) {
                            // Moves the ad view back to the top of its parent after the redraw.
                            manager.adView!!.y = 0f
                        } else {
                            VISXLog.d("Reset Ad Position - visxAdView is NULL")
                        }
                    } else {
                        VISXLog.d("JavaScriptBridge is not active OR visxAdManager for mraid.resetAdPosition() is null")
                    }
                }
            }

            val iViewportWidth = Convert.parseIntOrZero(viewportWidth)
            val iViewportHeight = Convert.parseIntOrZero(viewportHeight)

            // Example: the previous viewport was 320x50. A new 320x50 call with effect "sticky"
            // while lastEffect is "none" only records the effect. Repeating that same call then
            // reaches the warning branch.
            if (iViewportWidth != lastViewportWidth || iViewportHeight != lastViewportHeight) {
                lastViewportWidth = iViewportWidth
                lastViewportHeight = iViewportHeight
                // The public and internal trackers both receive the same parsed viewport size.
                manager.actionTracker.onAdSizeChanged(
                    Convert.parseIntOrZero(viewportWidth),
                    Convert.parseIntOrZero(viewportHeight)
                )
                manager.internalActionTracker.onAdSizeChanged(
                    Convert.parseIntOrZero(viewportWidth),
                    Convert.parseIntOrZero(viewportHeight)
                )
            } else if (effect != lastEffect) {
                lastEffect = effect
            } else {
                // The warning is followed by the usual success event below.
                manager.adView?.fireWarning(
                    "Size and placement effect same as previous",
                    "mraid.visxSetPlacementEffect()"
                )
            }
            manager.adView?.fireEvent("success", hashMapOf("action" to "visxSetPlacementEffect"))
        } else {
            // Reached when any of the four strings is empty or not a whole integer, for example
            // "50px".
            VISXLog.e(TAG, "visxSetPlacementEffect Some or all of the parameters have null value")
            manager.adView?.fireError("Some parameter data is null", "visxSetPlacementEffect")
        }
    }
}
