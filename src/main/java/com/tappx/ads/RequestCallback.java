/*
 * Adapts request success and failure callbacks to a ResponseListener. Success reports the stored
 * key, failure reports nothing more, and with a null listener both outcomes are ignored.
 */
package com.tappx.ads;

public final class RequestCallback implements RequestResult.FailureCallback, RequestResult.SuccessCallback<Void> {
    public final String key;
    public final RequestHandler.ResponseListener listener;

    public RequestCallback(String key, RequestHandler.ResponseListener responseListener) {
        this.key = key;
        this.listener = responseListener;
    }

    @Override // com.tappx.ads.RequestResult.SuccessCallback
    public final void onSuccess(Void result) {
        RequestHandler.ResponseListener responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onSuccess(this.key);
        }
    }

    @Override // com.tappx.ads.RequestResult.FailureCallback
    public final void onFailure(AdError2 adError2) {
        RequestHandler.ResponseListener responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onFailure();
        }
    }
}
