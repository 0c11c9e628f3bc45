/*
 * Chrome client that sends JavaScript alerts and console messages to the host's listener when one
 * is set. The listener's return value then decides whether the event counts as handled. Without a
 * listener, or for custom views, the default WebChromeClient behaviour is used.
 */
package com.tappx.ads;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Chrome client delegate for WebView event handling. */
public final class WebChromeHandler extends WebChromeClient {

    public final WebViewHost chromeHost;

    public WebChromeHandler(WebViewHost chromeHost) {
        this.chromeHost = chromeHost;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        WebViewHost host = this.chromeHost;
        // The listener is read at the time of the event, so one set later still receives alerts.
        if (WebViewHost.getListener(host) != null) {
            return WebViewHost.getListener(host).onAlert(message, result);
        }
        return super.onJsAlert(webView, url, message, result);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        WebViewHost host = this.chromeHost;
        if (WebViewHost.getListener(host) != null) {
            return WebViewHost.getListener(host).onConsole(message);
        }
        return super.onConsoleMessage(message);
    }
}
