/*
 * Turns ad, media-file, config and scheduled-work calls into request objects, queues each on the
 * shared dispatcher and returns a handle wrapping that request. Ad requests first get a device id
 * from the tracking handler, then are built by the ad factory with adapters that route success and
 * failure back through this service, where toErrorCode maps exceptions to public codes. Media
 * requests use the URL from the request data, config requests use the config factory, and
 * scheduled work uses the consumer factory with its delay and timing policy. A handle passed to
 * cancel removes its wrapped request from the dispatcher.
 */
package com.tappx.ads;

/**
 * The main service handling the network operations of the SDK.
 */
public class AdServiceImpl implements AdService {


    private final AdFactory adFactory;
    private final RequestDispatcher2 client;
    private final ConfigHolder settings;
    private final MediaRequestFactory vastRequestFactory;
    private final ConfigRequest.ConfigRequestFactory configRequestFactory;
    private final Consumer2.Factory consumerFactory;
    private final TrackingHandler trackingHandler;

    public AdServiceImpl(RequestDispatcher2 client,
                         AdFactory adFactory,
                         MediaRequestFactory vastRequestFactory,
                         ConfigRequest.ConfigRequestFactory configRequestFactory,
                         Consumer2.Factory consumerFactory,
                         ConfigHolder settings,
                         TrackingHandler trackingHandler){
        this.client = client;
        this.adFactory = adFactory;
        this.vastRequestFactory = vastRequestFactory;
        this.configRequestFactory = configRequestFactory;
        this.consumerFactory = consumerFactory;
        this.settings = settings;
        this.trackingHandler = trackingHandler;
    }

    @Override
    public Handle requestAd(
            AdRequestData adRequestData,
            final ResultCallback<AdResult> listener,
            final ValueCallback<ErrorCode> errorCallback) {

        // The tracking handler is queried with the request's format. Only a non-null answer
        // overwrites the device id, so an id already set on the request survives a null result.
        // The request data object is changed in place.
        String deviceCode = trackingHandler.resolveUrl(adRequestData.getFormat());

        if (deviceCode != null) {
            adRequestData.setDeviceId(deviceCode);
        }

        VastRequest ad = adFactory.create(
                adRequestData,
                new ResultCallbackAdapter(this, adRequestData, listener),
                new ErrorMapper(this, errorCallback));

        Logger2.debug("upDm/dcl7UFgv/WqQEFY8gxmh3157yb0PYmjrJydiuLWTs98xZyVkrKHoj9tmnz38qJvrbo3OSEcqRch9gbHFw");
        // The request is queued before the handle is returned, so the caller can cancel it
        // straight away.
        client.add(ad);
        return new RequestHandle(ad);
    }

    /**
     * Maps an exception's failure type to a public code: PARSE_ERROR and SERVER_ERROR both become
     * SERVER_ERROR, NO_FILL stays NO_FILL, and any other type falls to NETWORK_ERROR.
     */
    public ErrorCode toErrorCode(AdException2 e) {
        AdException2.ErrorType type = e.getErrorType();
        switch(type) {
            case PARSE_ERROR:
            case SERVER_ERROR:
                return ErrorCode.SERVER_ERROR;
            case NO_FILL:
                return ErrorCode.NO_FILL;
            default:
                return ErrorCode.NETWORK_ERROR;
        }
    }

    @Override
    public void cancel(Handle handle) {
        // Handles of any other Handle subclass, and null (for which instanceof is false), are
        // silently ignored.
        if (!(handle instanceof RequestHandle)) {
            return;
        }
        RequestHandle requestHandle = ((RequestHandle)handle);
        client.cancel(requestHandle.getRequest());
    }

    /**
     * Static accessor that exposes the tracking handler of the given service instance.
     */
    public static TrackingHandler getTrackingHandler(AdServiceImpl adService) {
        return adService.trackingHandler;
    }

    @Override
    public Handle requestMediaFile(VastRequestData vastRequestData, ResultCallback<AdSettings> listener,
                                   ValueCallback<ErrorCode> errorCallback) {

        CachedResponseRequest request = vastRequestFactory.create(
                vastRequestData.getUrl(),
                new MediaSuccessAdapter(listener),
                new MediaErrorAdapter(this, errorCallback));

        client.add(request);
        return new RequestHandle(request);
    }

    @Override
    public Handle requestConfig(ResultCallback<Config> callback, ValueCallback<Void> errorCallback) {
        ConfigRequest configRequest = configRequestFactory.create(
                new ConfigSuccessAdapter(callback),
                new ReadyCallbackAdapter(errorCallback));

        client.add(configRequest);
        return new RequestHandle(configRequest);
    }

    @Override
    public Handle scheduleRequest(long delay, TimingPolicy timingPolicy,
                                  ResultCallback<Void> callback, ValueCallback<Void> errorCallback) {
        Consumer2 request = consumerFactory.create(new FinishCallback(callback), new ValueCallbackAdapter(errorCallback), delay, timingPolicy);
        client.add(request);
        return new RequestHandle(request);
    }

    public static final class RequestHandle extends Handle {

        private final Request<?> request;

        /**
         * The constructor is private, so only the enclosing service can create handles. Any
         * RequestHandle that reaches cancel therefore wraps a request that this service queued.
         */
        private RequestHandle(Request<?> request) {
            this.request = request;
        }

        public Request<?> getRequest() {
            return request;
        }
    }
}
