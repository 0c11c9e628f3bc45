package com.tappx.ads;

import android.webkit.WebView;

public final class WebViewClientImpl extends BaseWebViewClient {

    public final PageListener listener;

    public WebViewClientImpl(PageListener pageListener, String str) {
        super(str);
        this.listener = pageListener;
    }

    /**
     * Notifies the page listener that the page is loaded
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        // Super is not called, so only the page listener learns that the page finished.
        PageListener.notifyPageFinished(listener);
    }

    /**
     * Logs the error and passes it on
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.log("Error: " + description);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Lets the page listener decide about the url loading
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the url, so the listener decides every
        // navigation.
        return listener.shouldOverrideUrl(url);
    }
}
