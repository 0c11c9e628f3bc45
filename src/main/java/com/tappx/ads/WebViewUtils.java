/*
 * Static helpers that pause or resume a WebView and install a DefaultWebChromeClient on it.
 */
package com.tappx.ads;

import android.annotation.TargetApi;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class WebViewUtils {
    @TargetApi(11)
    public static void pause(@NonNull WebView webView, boolean stopLoading) {
        // With stopLoading true, the current page load is stopped and a new loadUrl is issued
        // before the view is paused.
        if (stopLoading) {
            webView.stopLoading();
            webView.loadUrl("");
        }
        webView.onPause();
    }

    @TargetApi(11)
    public static void resume(@NonNull WebView webView) {
        webView.onResume();
    }

    public static void setChromeClient(@NonNull WebView webView) {
        // Replaces any chrome client already set on the view.
        webView.setWebChromeClient(new DefaultWebChromeClient());
    }
}
