/*
 * Plays a VPAID ad in a web view, in two stages. The constructor registers a JavaScript bridge
 * object and loads the bridge page named in the tag response, and the first bridge message marks
 * the bridge ready. Once the bridge is ready and attach has supplied a slot, maybeLoadBridgeAd
 * installs a link-handling client and asks the JavaScript bridge to load the ad source with the
 * tag's timeout and ad parameters. Later bridge messages either end playback with a completion or
 * an error, or, on "ready", build a VpaidAd for the loaded listener.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.Locale;

public final class VpaidWebView extends BaseWebView {

    public final Provider<String> adIdProvider;
    public final String adUnitId;
    public final Runnable onCompleted;
    public final AudioModeController viewabilityTracker;
    public final Callback<Boolean> onVisibilityChanged;
    /**
     * A main-looper handler shared with the WebBridge; release clears all of its pending callbacks
     * and messages.
     */
    public final Handler mainHandler;

    /**
     * The message id handed to each VpaidAd created by this view.
     */
    public final int handlerMessageId = 77;
    /**
     * Set by the first bridge message. Together with adSlot it gates maybeLoadBridgeAd, so attach
     * and bridge readiness may happen in either order.
     */
    public boolean bridgeReady = false;
    public AdSlot adSlot;
    public WebBridge bridge;

    public VpaidWebView(Context context, AdContext adContext, Callback completionListener,
                        Provider adIdProvider, String adUnitId, Runnable onCompleted,
                        AudioModeController viewabilityTracker, Callback onVisibilityChanged) {
        super(context, adContext, completionListener);
        this.adIdProvider = adIdProvider;
        this.adUnitId = adUnitId;
        this.onCompleted = onCompleted;
        this.viewabilityTracker = viewabilityTracker;
        this.onVisibilityChanged = onVisibilityChanged;
        mainHandler = new Handler(Looper.getMainLooper());
        initBridge();
    }

    /**
     * Whichever of attach and onBridgeReady happens last triggers the ad load.
     */
    @Override public final void attach(AdSlot allegedSlot) {
        adSlot = allegedSlot;
        maybeLoadBridgeAd();
    }

    public final void maybeLoadBridgeAd() {
        if(bridgeReady && adSlot != null) {
            // Replaces the client used while loading the bridge page, so later load failures are
            // reported as VpaidError and links open outside the view.
            setWebViewClient(new WebViewClient() {
                @Override public void onReceivedError(WebView view, int errorCode,
                                                      String description, String failingUrl) {
                    final Callback<Exception> errorCallback = errorListener;
                    if (errorCallback != null) {
                        errorCallback.accept(new VpaidError(description,
                                adIdProvider.get(), adUnitId, adContext.getTagResponse()));
                    }
                }

                // Every navigation ends up here: the click-out listener runs first, then an
                // external ACTION_VIEW intent is started. FLAG_ACTIVITY_NEW_TASK allows starting
                // from a context that is not an activity, and returning true keeps the web view
                // from loading the URL itself.
                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    final Runnable clickOut = clickOutListener;
                    if(clickOut != null) {
                        clickOut.run();
                    }
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        // sorry, no valid handler for custom links
                    }
                    return true;
                }
            });

            // Without a bridge, the error listener is told and no ad content is loaded.
            if(bridge == null) {
                final Callback<Exception> errorCallback = errorListener;
                if (errorCallback != null) {
                    errorCallback.accept(new AdError("no jsToNative bridge", null, adIdProvider.get(), adUnitId));
                }
                return;
            }

            final JsBridge jsBridge = new JsBridge(this);
            bridge.errorListener = errorListener;
            // From here on, every bridge message goes to handleBridgeEvent together with this
            // JsBridge.
            bridge.messageListener = message -> handleBridgeEvent(bridge, jsBridge, message);
            // Missing ad parameters are passed to the bridge as an empty string.
            final String vpaidTag = adContext.responseData.getAdParameters();
            jsBridge.loadContent(adSlot.getSource().toString(),
                    adContext.getTagResponse().getTag().getVpaidTimeout(),
                    vpaidTag == null ? "" : vpaidTag);
        }
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view without hardware acceleration is reported as an error, but it stays attached.
        if (!isHardwareAccelerated()) {
            final Callback<Exception> errorCallback = errorListener;
            if(errorCallback != null) {
                errorCallback.accept(new VpaidError("VPAID cannot play without hardware acceleration",
                        adIdProvider.get(), adUnitId, adContext.getTagResponse()));
            }
        }
    }

    /**
     * The listeners are removed from the bridge before destroy, so the bridge no longer holds this
     * view's callbacks. Queued main-thread work is dropped as well.
     */
    @Override public final void release() {
        if(bridge != null) {
            bridge.messageListener = null;
            bridge.responseListener = null;
            bridge.errorListener = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        destroy();
    }

    public final void initBridge() {
        bridge = new WebBridge(mainHandler);
        addJavascriptInterface(bridge, "FAVpaidApi");

        // While the bridge page loads, any load error is reported as an IOException naming the
        // description, the code and the failing URL.
        setWebViewClient(new WebViewClient() {
            @Override public void onReceivedError(WebView view, int errorCode,
                                                  String description, String failingUrl) {
                final Callback<Exception> errorCallback = errorListener;
                if (errorCallback != null) {
                    errorCallback.accept(new IOException(String.format(Locale.getDefault(),
                            "Failed loading VPAID Bridge: %s (%d) (%s)", description, errorCode, failingUrl)));
                }
            }
        });

        final String bridgeUrl = adContext.getTagResponse().getVpaidBridgeUrl();
        // With no bridge URL, nothing is loaded and bridgeReady stays false, so maybeLoadBridgeAd
        // never proceeds.
        if (bridgeUrl == null) {
            final Callback<Exception> errorCallback = errorListener;
            if (errorCallback != null) {
                errorCallback.accept(new AdError(
                        "no VPAID Bridge set for VPAID tag", null, adIdProvider.get(), adUnitId));
            }
            return;
        }

        // The readiness listener is installed before loadUrl, so it is already in place when the
        // page sends its first message.
        bridge.messageListener = message -> onBridgeReady(message);
        loadUrl(bridgeUrl);
    }

    /**
     * Only the arrival of a message matters; its content is not read.
     */
    private void onBridgeReady(BridgeMessage ignored) {
        bridge.messageListener = null;
        bridgeReady = true;
        maybeLoadBridgeAd();
    }

    private void handleBridgeEvent(WebBridge bridge, JsBridge jsBridge, BridgeMessage event) {
        boolean videoComplete = false;
        boolean errorOccurred = false;

        // Playback counts as finished when ended is set or when the position reaches a positive
        // duration. For example, position 30 with duration 30 ends playback, but a duration of 0
        // never does. Without an error message this is a completion that passes event.value; with
        // one, an error is reported, and in both cases handling stops.
        if((event.duration > 0 && event.position >= event.duration) || event.ended) {
            if (TextUtils.isEmpty(event.errorMessage)) {
                // video complete
                completionListener.accept(event.value);
                videoComplete = true;
            }
        }

        if((event.duration > 0 && event.position >= event.duration) || event.ended) {
            if (!TextUtils.isEmpty(event.errorMessage)) {
                // error occurred while playing
                reportError(event.errorMessage);
                errorOccurred = true;
            }
        }

        // don't bother running any other events
        if(videoComplete || errorOccurred) {
            return;
        }

        // Only "ready" creates a VpaidAd, which receives dispatchEvent for forwarding user events;
        // other messages that do not finish playback are ignored here.
        if ("ready".equals(event.event)) {
            final VpaidAd vpaidAd = new VpaidAd(getContext(), bridge, jsBridge,
                    adContext, handlerMessageId, adIdProvider, adUnitId,
                    errorListener, completionListener, clickOutListener, onCompleted,
                    viewabilityTracker, onVisibilityChanged,
                    this::dispatchEvent, event
                    );
            final Callback<AdPlayer> loaded = loadedListener;
            if(loaded != null) {
                loaded.accept(vpaidAd);
            }
        }
    }

    /**
     * Maps four VPAID user event names to VAST events; unknown names, and any call made while no
     * listener is set, do nothing.
     */
    public final void dispatchEvent(String event) {
        if(vastEventListener == null) {
            return;
        }

        switch (event) {
            case "AdUserAcceptInvitation":
                vastEventListener.accept(VastEvent.acceptInvitation);
                break;
            case "AdUserMinimize":
                vastEventListener.accept(VastEvent.collapse);
                break;
            case "AdUserClose":
                vastEventListener.accept(VastEvent.close);
                break;
            case "AdInteraction":
                vastEventListener.accept(VastEvent.otherAdInteraction);
        }
    }

    /**
     * Wraps a bridge error message in a VpaidError, but only if an error listener is set.
     */
    private void reportError(String message) {
        final Callback<Exception> errorCallback = errorListener;
        if(errorCallback != null) {
            errorCallback.accept(new VpaidError(message, adIdProvider.get(), adUnitId, adContext.getTagResponse()));
        }
    }

}
