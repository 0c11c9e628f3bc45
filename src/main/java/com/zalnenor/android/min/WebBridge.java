/*
 * JavaScript bridge that receives JSON messages from a WebView, parses them into VPAID or asset
 * events and posts each event to the main-thread handler. There the matching listener, if one is
 * set, receives it. Listeners are read when the posted task runs, so the one set at that moment is
 * the one used.
 */
package com.zalnenor.android.min;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebBridge {

    public final Handler mainHandler;

    public Callback<VpaidEvent> eventListener;
    public Callback<AssetEvent> assetListener;
    public Callback<Exception> errorListener;

    public WebBridge(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /**
     * WebView calls JavascriptInterface methods on its own background thread, so delivery is moved
     * to mainHandler.
     */
    @JavascriptInterface
    public void onEvent(String message) {
        try {
            JSONObject json = new JSONObject(message);

            VpaidEvent event = new VpaidEvent(json);

            mainHandler.post(() -> this.notifyEvent(event));
        } catch (JSONException | IllegalArgumentException e) {
            // A message that fails to parse is dropped here and reaches no listener.
            e.getMessage();
        }
    }

    @JavascriptInterface
    public void onAssetUpdate(String message) {
        try {
            JSONObject json = new JSONObject(message);

            AssetEvent event = new AssetEvent(json);

            mainHandler.post(() -> this.notifyAsset(event));
        } catch (JSONException | IllegalArgumentException e) {
            // Unlike onEvent, a parse failure here goes to the error listener on the main thread.
            mainHandler.post(() -> this.notifyError(e));
        }
    }

    public final void setEventListener(Callback<VpaidEvent> listener) {
        this.eventListener = listener;
    }

    public final void setAssetListener(Callback<AssetEvent> listener) {
        this.assetListener = listener;
    }

    public final void setErrorListener(Callback<Exception> listener) {
        this.errorListener = listener;
    }

    private void notifyAsset(AssetEvent event) {
        if (assetListener != null) {
            assetListener.accept(event);
        }
    }

    private void notifyError(Exception e) {
        if (errorListener != null) {
            errorListener.accept(e);
        }
    }

    private void notifyEvent(VpaidEvent event) {
        if (eventListener != null) {
            eventListener.accept(event);
        }
    }
}
