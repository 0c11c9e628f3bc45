/*
 * When run, passes a stored WebView and URL string to one of two static VisxContainerWrapperView
 * methods, picked by kind.
 */
package app.webview;

import android.webkit.WebView;

import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView;

public final class WebViewLoader implements Runnable {
    public final int kind;
    public final WebView webView;
    public final String url;

    public WebViewLoader(WebView webView, String url, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String url = this.url;
        WebView webView = this.webView;
        // Kind 0 calls b and every other kind calls a. Both receive the webView and url captured
        // at construction, on whatever thread runs this object.
        switch (kind) {
            case 0:
                VisxContainerWrapperView.b(webView, url);
                return;
            default:
                VisxContainerWrapperView.a(webView, url);
                return;
        }
    }
}
