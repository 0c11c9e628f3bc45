/*
 * Provides a WebChromeClient that writes most WebView callbacks to VISXLog with the TAG prefix and
 * then defers to the default WebChromeClient behaviour. Two callbacks differ:
 * getDefaultVideoPoster supplies its own bitmap, and onConsoleMessage reports messages as handled
 * instead of calling super.
 */
package com.zendelia.visx.sdk.adview.webview

import android.graphics.Bitmap
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.VISXLog

class CustomWebChromeClient(visxAdManager: VisxAdSDKManager) : WebChromeClient() {

    companion object {
        const val TAG = "CustomWebChromeClient"
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        // A new 10×10 bitmap is created on each call. A freshly created ARGB_8888 bitmap is fully
        // transparent, so videos without a poster show an empty image instead of the platform
        // default.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onCloseWindow(window: WebView) {
        val message = "$TAG onCloseWindow(): WebView ${window.title}"
        VISXLog.log(message)
        super.onCloseWindow(window)
    }

    override fun onConsoleMessage(consoleMessage : ConsoleMessage): Boolean {
        val message = "$TAG onConsoleMessage(): ${consoleMessage.message()}"
        VISXLog.log(message)
        // Returning true tells the WebView the message was handled, so it is not also passed to
        // the default console output.
        return true
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val message = "$TAG onCreateWindow(): isDialog: $isDialog isUserGesture: $isUserGesture Message: $resultMsg"
        VISXLog.log(message)
        // The default implementation returns false, so no new window is opened for the request.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val logMessage = "$TAG onJsAlert(): Url: $url message: $message JsResult: $result"
        VISXLog.log(logMessage)
        // Deferring to super lets the WebView show its standard alert handling after logging.
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val logMessage = "$TAG onJsConfirm(): Url $url Message $message JSResult: $result"
        VISXLog.log(logMessage)
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Runs repeatedly while a page loads, and logs only the current URL, not newProgress.
        val message = "$TAG onProgressChanged(): WebView ${view.url}"
        VISXLog.log(message)
        super.onProgressChanged(view, newProgress)
    }

    override fun onRequestFocus(view: WebView) {
        val message = "$TAG onRequestFocus(): WebView ${view.originalUrl}"
        VISXLog.log(message)
        super.onRequestFocus(view)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        val message = "$TAG onShowCustomView()"
        VISXLog.log(message)
        super.onShowCustomView(view, callback)
    }
}
