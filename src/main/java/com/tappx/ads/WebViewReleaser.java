/*
 * Creates a WebView with the stored context and destroys it at once. Any Throwable, including
 * Errors, is wrapped and rethrown as a checked Exception.
 */
package com.tappx.ads;

import android.content.Context;
import android.webkit.WebView;

public class WebViewReleaser {

    private final Context context;

    public WebViewReleaser(Context context) {
        this.context = context;
    }

    private void destroyWebView() throws Exception {
        try{
            new WebView(context).destroy();
        } catch (Throwable e) {
            throw new Exception(e);
        }
    }

    public void release() throws Exception{
        destroyWebView();
    }

}
