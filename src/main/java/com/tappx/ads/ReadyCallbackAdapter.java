/*
 * Converts a failed request into a ValueCallback result of null, so the receiver treats failure as
 * a missing value.
 */
package com.tappx.ads;

public final class ReadyCallbackAdapter implements RequestCallbacks.SuccessCallback {
    public final ValueCallback callback;

    public ReadyCallbackAdapter(ValueCallback valueCallback) {
        this.callback = valueCallback;
    }

    @Override // com.tappx.ads.RequestCallbacks.SuccessCallback
    public final void onFailure(AdError2 adError2) {
        this.callback.onValue(null);
    }
}
