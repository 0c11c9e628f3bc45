/*
 * Loads ads in two stages. load passes the request to the requester with a callback. requestAd
 * then builds request data through the factory and asks the service, with one callback for results
 * and ErrorCallback for failures. Both outcomes end in notifyError or notifyResult, which clear
 * the pending handle and notify the listener if one is set. Callbacks reach the private methods
 * through the static dispatch methods. A new request or destroy cancels any outstanding one.
 */
package com.tappx.ads;

import com.tappx.sdk.android.AdRequest;

public class AdRequestHandler implements AdProvider {

    /**
     * May be null; results and errors that arrive while it is null are dropped without being
     * reported.
     */
    private AdProvider.AdProviderListener listener;
    /**
     * Handle of the service request in flight, or null when none is outstanding; any result or
     * error sets it back to null.
     */
    private AdService.Handle pendingHandle;

    private final AdService adService;
    private final AdRequester requester;
    private final AdRequestFactory adRequestFactory;
    private final LoadTracker loadTracker;

    /**
     * @param adService Ad requesting service
     * @param requester Ad requester to perform the ad requests
     * @param adRequestFactory Factory to create ad requests
     * @param loadTracker Record of calls for stats
     */
    public AdRequestHandler(AdService adService,
                            AdRequester requester,
                            AdRequestFactory adRequestFactory,
                            LoadTracker loadTracker) {

        this.adService = adService;
        this.requester = requester;
        this.adRequestFactory = adRequestFactory;
        this.loadTracker = loadTracker;
    }

    /**
     * Request an ad
     *
     * @param appCode Application code
     * @param adUnitId Ad unit ID
     * @param adType Ad type
     * @param extras Extra parameters
     */
    @Override
    public void load(String appCode, String adUnitId, AdType2 adType, AdRequest extras) {
        // The first stage goes to the requester, not the service; this callback is built with 0
        // where requestAd's is built with 1.
        requester.request(appCode, adUnitId, adType, extras, new AdRequestCallback(this, appCode, adUnitId, adType, extras, 0));
    }

    private void requestAd(String appCode, String adUnitId, AdType2 adType, AdRequest extras) {
        // Cancelling first keeps at most one service request outstanding; otherwise the old handle
        // would be overwritten while its request still ran.
        cancelPending();

        final AdRequestData requestData = adRequestFactory.create(appCode, adType, adUnitId, extras);

        pendingHandle = adService.requestAd(requestData,
                new AdRequestCallback(this, appCode, adUnitId, adType, extras, 1),
                new ErrorCallback(this));

        // Counted once for each service request, after it has been issued.
        loadTracker.trackLoad();
    }

    public void cancelPending() {
        // The null check lets destroy and repeated requests call this without a request pending.
        if (pendingHandle != null) {
            adService.cancel(pendingHandle);
            pendingHandle = null;
        }
    }

    @Override
    public void setListener(AdProvider.AdProviderListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        cancelPending();
    }

    /**
     * Static entry points for callback objects; ErrorCallback, for example, forwards service
     * errors through dispatchError.
     */
    public static void dispatchResult(AdRequestHandler handler, AdResult adResult) {
        handler.handleResult(adResult);
    }

    public static void dispatchRequest(AdRequestHandler handler, String appCode, String adUnitId, AdType2 adType, AdRequest extras) {
        handler.requestAd(appCode, adUnitId, adType, extras);
    }

    public static AdRequester getRequester(AdRequestHandler handler) {
        return handler.requester;
    }

    public static void dispatchError(AdRequestHandler handler, AdService.ErrorCode errorCode) {
        handler.onServiceError(errorCode);
    }

    /**
     * Each known service code maps to the AdError of the same name; any other code is reported as
     * UNSPECIFIED.
     */
    private void handleError(AdService.ErrorCode errorCode) {
        switch (errorCode) {
            case DEVELOPER_ERROR:
                notifyError(AdError.DEVELOPER_ERROR);
                break;
            case SERVER_ERROR:
                notifyError(AdError.SERVER_ERROR);
                break;
            case NO_FILL:
                notifyError(AdError.NO_FILL);
                break;
            case NETWORK_ERROR:
                notifyError(AdError.NETWORK_ERROR);
                break;
            default:
                notifyError(AdError.UNSPECIFIED);
        }
    }

    private void onServiceError(AdService.ErrorCode errorCode) {
        handleError(errorCode);
    }

    private void handleResult(AdResult adResult) {
        // An empty result counts as no fill, so the listener gets onError(NO_FILL) instead of
        // onLoad.
        if (adResult.isEmpty()) {
            notifyError(AdError.NO_FILL);
        } else {
            notifyResult(adResult);
        }
    }

    public void notifyError(AdError error) {
        // Clearing the handle first means a later cancelPending does not try to cancel a request
        // that has already finished.
        pendingHandle = null;

        if (listener != null) {
            listener.onError(error);
        }
    }

    public void notifyResult(AdResult adResult) {
        pendingHandle = null;

        if (listener != null) {
            listener.onLoad(adResult);
        }
    }
}
