/*
 * Carries a replaceable Listener for page alerts and console output. getListener reads it
 * statically and returns null when no listener is set.
 */
package com.tappx.ads;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;

/** Hosts an ad WebView; its listener, if set, gets the page's alerts and console messages. */
public class WebViewHost {
    public interface Listener {
        /** True when the listener handled the alert and confirms or cancels the result itself. */
        boolean onAlert(String message, JsResult result);

        boolean onConsole(ConsoleMessage message);
    }

    public Listener listener;

    public static Listener getListener(WebViewHost host) {
        return host.listener;
    }
}
