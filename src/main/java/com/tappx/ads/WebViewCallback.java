/*
 * Forwards events from a WebViewHost to a WebViewController, turning host notifications into
 * controller actions such as dismissal, visibility changes, state updates and ready notifications.
 * Reset and URI-loaded events are ignored, and layout requests are refused outright.
 */
package com.tappx.ads;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;

import java.net.URI;

public final class WebViewCallback implements WebViewHost.Listener {
    public final WebViewController controller;

    public WebViewCallback(WebViewController webViewController) {
        this.controller = webViewController;
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onClose() {
        this.controller.dismiss();
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return this.controller.onConsoleMessage(consoleMessage);
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onFullscreen(boolean z) {
        WebViewController webViewController = this.controller;
        // Entering or leaving fullscreen switches the layout and the overlay together, so the two
        // always share one visibility.
        WebViewController.getLayout(webViewController).setVisible(z);
        WebViewController.getOverlay(webViewController).setVisible(z);
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final boolean onJsAlert(String str, JsResult jsResult) {
        return this.controller.onJsAlert(str, jsResult);
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onLayout(int i, int i2, int i3, int i4, LayoutSpec.Mode mode, boolean z) throws ViewStateException {
        // Every layout request is rejected with ViewStateException, whatever its arguments.
        throw new ViewStateException("Invalid state");
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onPageReady() {
        // Host page readiness goes to the controller itself; onUriChanged separately notifies the
        // controller's callback.
        this.controller.notifyReady();
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onReset() {
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onStateChanged(boolean z, ViewState viewState) throws ViewStateException {
        // Any ViewStateException from the controller propagates to the host unchanged.
        this.controller.updateState(z, viewState);
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onUriChanged(URI uri) {
        WebViewController webViewController = this.controller;
        // A URI change is reported to the controller's callback as page ready; with no callback
        // set, nothing happens.
        if (WebViewController.getCallback(webViewController) != null) {
            WebViewController.getCallback(webViewController).onPageReady();
        }
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onUriLoaded(URI uri, boolean z) {
    }

    @Override // com.tappx.ads.WebViewHost.Listener
    public final void onVisibilityChanged(boolean z) {
        this.controller.setVisible(z);
    }
}
