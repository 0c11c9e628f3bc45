/*
 * Gives app code one entry point for ads. Each method looks up the shared AdServices for the
 * stored application context, then either delegates to it or wires it into a new web view or video
 * player object. Construction triggers a refresh, so services are refreshed before any other call.
 */
package com.tappx.ads;

import android.content.Context;
import android.widget.VideoView;

import java.util.ArrayList;

public class AdManager {
    private final Context context;

    public AdManager(Context context) {
        // The application context is kept instead of the caller's, so this object can outlive an
        // activity without holding on to it.
        this.context = context.getApplicationContext();
        refresh();
    }

    public void refresh() {
        AdServices.getInstance(this.context).refresh();
    }

    public WebViewAd createWebView(AdWebView adWebView) {
        AdServices adServices = AdServices.getInstance(this.context);
        WebViewClientHelper webViewClientHelper = new WebViewClientHelper(adServices, adWebView);
        WebViewEventsHandler webViewEventsHandler = new WebViewEventsHandler();
        // The handler starts enabled and visible, not yet started or finished. It is registered as
        // the view's events listener before its client helper is attached.
        webViewEventsHandler.state = 1;
        webViewEventsHandler.enabled = true;
        webViewEventsHandler.visible = true;
        webViewEventsHandler.started = false;
        webViewEventsHandler.finished = false;
        webViewEventsHandler.webView = adWebView;
        adWebView.setWebviewEventsListener(webViewEventsHandler);
        webViewEventsHandler.clientHelper = webViewClientHelper;
        return webViewEventsHandler;
    }

    public VideoAd createVideoPlayer(VideoView videoView, ArrayList<VideoSource> arrayList) {
        // An empty source list yields an EmptyVideoAd instead of a player; a null list throws
        // NullPointerException here.
        if (!arrayList.isEmpty()) {
            return new VideoPlayerWrapper(new VideoPlayerSource(AdServices.getInstance(this.context), videoView, arrayList));
        }
        return new EmptyVideoAd();
    }

    public String getValue(String key) {
        return AdServices.getInstance(this.context).getValue(key);
    }
}
