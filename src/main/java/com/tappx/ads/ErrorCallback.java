package com.tappx.ads;

/**
 * Error callback
 */
public final class ErrorCallback implements ValueCallback {

    public final AdRequestHandler adRequestHandler;

    /**
     * @param adRequestHandler Ad requesting handler
     */
    public ErrorCallback(AdRequestHandler adRequestHandler) {
        this.adRequestHandler = adRequestHandler;
    }

    /**
     * The service returns an error
     */
    @Override
    public final void onValue(Object value) {
        // The value must be an AdService.ErrorCode, or the cast throws ClassCastException.
        AdService.ErrorCode errorCode = (AdService.ErrorCode) value;
        AdRequestHandler.dispatchError(adRequestHandler, errorCode);
    }
}
