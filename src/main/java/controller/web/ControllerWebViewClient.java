/*
 * Forwards WebView page events to an A controller instance. Page-finish notifications for adUnit
 * or index.html pages go to the controller. Load errors on mobileController.html and
 * render-process loss go to the controller's ControllerLogListener, and a render-process loss also
 * replays any pending request through the controller. mraid.js requests are answered from a local
 * file under the controller's F directory, and navigations that the controller's e check accepts
 * are consumed instead of loaded.
 */
package controller.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.sdk.controller.A;
import com.ironsource.sdk.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

import util.JsStrings;

public final class ControllerWebViewClient extends WebViewClient {
    public final A controller;

    public ControllerWebViewClient(A controller) {
        this.controller = controller;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        Logger.i("onPageFinished", str);
        // Only URLs containing adUnit or index.html send a pageFinished string to the controller;
        // every other page is just logged before the default handling.
        if (str.contains("adUnit") || str.contains("index.html")) {
            // reading the static field makes sure A is initialized
            int staticValue = A.d0;
            String msg = new com.ironsource.sdk.controller.q.a_2("pageFinished").a();
            this.controller.b(msg);
        }
        super.onPageFinished(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        Logger.i("onPageStarted", str);
        super.onPageStarted(webView, str, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int i2, String str, String str2) {
        String msg;
        // In this older callback str is the description and str2 the failing URL, so the log line
        // reads as the URL followed by the description.
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append(" ");
        sb.append(str);
        Logger.i("onReceivedError", sb.toString());
        // Only failures of mobileController.html are reported, and only when a listener is
        // attached; for errorCode -2 the report ends in "(errorCode: -2)".
        if (str2.contains("mobileController.html") && this.controller.T != null) {
            msg = "controller html - web-view receivedError on loading - " + str + " (errorCode: " + i2 + ")";
            this.controller.T.reportLoadError(msg);
        }
        super.onReceivedError(webView, i2, str, str2);
    }

    @Override // android.webkit.WebViewClient
    @TargetApi(26)
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        A client = this.controller;
        String str = client.g;
        Log.e(str, "Chromium process crashed - detail.didCrash(): " + renderProcessGoneDetail.didCrash());
        // didCrash() separates a renderer that crashed from one the system reclaimed, and the
        // report text follows that split.
        String msg = renderProcessGoneDetail.didCrash() ? "Render process was observed to crash"
                : "Render process was killed by the system";
        ControllerLogListener controllerLogListener = this.controller.T;
        if (controllerLogListener != null) {
            controllerLogListener.reportProcessGone(msg);
        }
        // A pending request is only acted on when n holds one: the c0 listener, if set, is asked
        // to close, and the request's type and name are copied into a ControllerMessage handed to
        // l only when h accepts the type's string form.
        if (this.controller.n != null) {
            com.ironsource.sdk.j.f_2 closeListener = this.controller.c0;
            if (closeListener != null) {
                closeListener.onCloseRequested();
            }
            PendingControllerRequest pendingControllerRequest = this.controller.n;
            com.ironsource.sdk.g.d_2.e_2 requestType = pendingControllerRequest.requestType;
            String requestName = pendingControllerRequest.requestName;
            if (this.controller.h(requestType.toString())) {
                ControllerMessage controllerMessage = new ControllerMessage();
                controllerMessage.controller = this.controller;
                controllerMessage.requestType = requestType;
                controllerMessage.requestName = requestName;
                this.controller.l(controllerMessage);
            }
        }
        // Returning true tells WebView the app has dealt with the lost renderer, so the app
        // process is not killed; this WebView can no longer be used.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        Logger.i("shouldInterceptRequest", str);
        try {
            // getFile() returns the path plus any query, so /js/mraid.js?v=1 still matches; the
            // script is then read from F plus a separator plus mraid.js and served as UTF-8
            // JavaScript.
            if (new URL(str).getFile().contains("mraid.js")) {
                String sourcePath = JsStrings.concat(new StringBuilder().append(this.controller.F), File.separator, "mraid.js");
                File mraidFile = new File(sourcePath);
                try {
                    FileInputStream mraidStream = new FileInputStream(mraidFile);
                    return new WebResourceResponse("text/javascript", "UTF-8", mraidStream);
                } catch (FileNotFoundException ignored) {
                }
            }
            // A missing local file or a malformed URL falls back to the default, which lets
            // WebView load the resource normally.
            return super.shouldInterceptRequest(webView, str);
        } catch (MalformedURLException ignored) {
            return super.shouldInterceptRequest(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Logger.i("shouldOverrideUrlLoading", str);
        try {
            // When e accepts the URL, b() is called and true is returned so the WebView does not
            // navigate; an exception from either call is printed and the URL then loads normally.
            if (this.controller.e(str)) {
                this.controller.b();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
