/*
 * Builds request handlers for native-tag ad requests of one ad type. The constructor passes the
 * shared collaborators to the base factory and also keeps its own references to them. Each
 * createRequestHandler call combines those references with the caller's success and error
 * callbacks. It also adds the connection, session registry, URL resolver and device info, read
 * from the core singleton at call time. The resulting DefaultRequestHandler also receives the
 * response mapper, both option providers and the base class's report callback.
 */
package com.zalnenor.android.min;

import android.content.Context;

import com.zalnenor.android.FeedAdSdkOptions;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

public final class AdRequestFactory2 extends RequestHandlerFactory {

    public final Context context;
    public final AdType2 adType;
    /**
     * A typed view of the NativeTagResponseHandler given to the constructor; the superclass
     * receives the same object.
     */
    public final ResponseHandler<Tags$GetNativeTagResponse, RequestHandler.Request, ResponseResult> responseHandler;
    public final ResponseMapper<Tags$GetNativeTagResponse, Tags$GetNativeTagResponse> responseMapper;
    public final Provider<RequestOptions> requestOptionsProvider;
    public final Provider<FeedAdSdkOptions> sdkOptionsProvider;

    public AdRequestFactory2(Context context, AdType2 adType, NativeTagResponseHandler responseHandler,
                             ResponseMapper responseMapper, Provider requestOptionsProvider,
                             AdRequestQueue requestQueue, Provider sdkOptionsProvider) {
        super(context, adType, requestOptionsProvider, responseHandler, requestQueue);
        this.context = context;
        this.adType = adType;
        this.responseHandler = responseHandler;
        this.responseMapper = responseMapper;
        this.requestOptionsProvider = requestOptionsProvider;
        this.sdkOptionsProvider = sdkOptionsProvider;
    }

    @Override
    public final RequestHandler createRequestHandler(Callback<AdContext> onSuccess, Callback<SdkException> onError) {
        // A new handler is built on every call, and the core collaborators are looked up on each
        // call rather than stored in fields. setupUrl is bound as a method reference to the
        // resolver instance returned at this moment.
        return new DefaultRequestHandler(context, onSuccess, onError, responseHandler,
                com.zalnenor.android.core.FeedAdCore.getInstance().connection,
                com.zalnenor.android.core.FeedAdCore.getInstance().sessionRegistry, adType,
                com.zalnenor.android.core.FeedAdCore.getInstance().urlResolver::setupUrl,
                com.zalnenor.android.core.FeedAdCore.getInstance().deviceInfo, requestOptionsProvider,
                this.reportCallback, sdkOptionsProvider, responseMapper);
    }

}
