/*
 * Declares the calls that ad JavaScript running in a WebView can make into native code. Every
 * method carries `@JavascriptInterface`, which on Android is what lets page script see and call a
 * method on an object added with `addJavascriptInterface`. All arguments arrive as nullable
 * strings, including sizes, offsets, flags and dates, so implementations have to parse each one
 * and handle null. The calls cover the ad container (close, resize, expand and size or position
 * queries) and the orientation and close-button settings. They also cover device features:
 * calendar events, saving pictures, playing video, opening URLs, and the alert shown on app exit.
 */
package com.zendelia.visx.sdk.javascriptbridge

import android.webkit.JavascriptInterface

interface JavaScriptBridgeInterface {
    @JavascriptInterface
    fun close()

    @JavascriptInterface
    fun resize()

    @JavascriptInterface
    fun expand()

    @JavascriptInterface
    fun useCustomClose()

    /**
     * The width, height and custom-close flag come in as text, for example "320", and must be
     * converted by the implementation.
     */
    @JavascriptInterface
    fun setExpandProperties(width: String?, height: String?, useCustomClose: String?)

    @JavascriptInterface
    fun getMaxSize(): String?

    @JavascriptInterface
    fun getScreenSize(): String?


    @JavascriptInterface
    fun getAbsoluteScreenSize(absoluteScreenSize: String?): String?

    @JavascriptInterface
    fun getCurrentPosition(): String?

    @JavascriptInterface
    fun setResizeProperties(width: String?,
                            height: String?,
                            customClosePosition: String?,
                            offsetX: String?,
                            offsetY: String?,
                            allowOffscreen: String?)

    @JavascriptInterface
    fun setCloseButtonPosition(pos: String?)

    @JavascriptInterface
    fun setOrientationProperties(allowOrientationChange : String?, forceOrientation: String?)

    @JavascriptInterface
    fun createCalendarEvent(eventId: String?, description: String?, location: String?, summary: String?, start: String?, end: String?, status: String?, transparency: String?, recurrence: String?, reminder: String?)

    @JavascriptInterface
    fun setExitApplicationAlertData(active: String?, title: String?, text: String?, cancel: String?, ok: String?)

    /**
     * Declared twice with different parameter counts; the overload with the extra arguments also
     * carries a prompt message and allow/deny labels.
     */
    @JavascriptInterface
    fun storePicture(url: String?, message: String?, labelAllow: String?, labelDeny: String?)

    @JavascriptInterface
    fun storePicture(url: String?)

    @JavascriptInterface
    fun playVideo(uri: String?)

    @JavascriptInterface
    fun openInAppView(url: String?)

    @JavascriptInterface
    fun openInBrowser(url: String?)
}
