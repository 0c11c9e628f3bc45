/*
 * Holds shared request configuration and builds a fresh RequestHandler for each request, combining
 * the caller's success and error callbacks with services taken from the SdkCore singleton.
 */
package com.zalnenor.android.min;

import android.content.Context;

import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.core.SdkCore;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

public class RequestHandlerFactory {
  public final Supplier<RequestOptions> requestOptions;
  public final Context context;
  public final BiMapper<Tags$GetNativeTagResponse, RequestHandler.RequestParams, VastParser> vastBuilder;
  public final Callback<TrackingEvent> reporter;
  public final AdType2 config;

  public RequestHandlerFactory(
      Context context,
      AdType2 trackingConfig,
      Supplier<RequestOptions> requestOptions,
      VastParserFactory vastBuilder,
      TrackingEventReporter reporter
  ) {
    this.context = context;
    this.config = trackingConfig;
    this.requestOptions = requestOptions;
    this.vastBuilder = vastBuilder;
    this.reporter = reporter;
  }

  /**
   * SdkCore services are looked up on every call, and the method references bind the macro
   * provider and the SdkCore instance current at that moment. The field named reporter becomes the
   * handler's tracking event consumer, while appInfo fills the handler's reporter slot.
   */
  public RequestHandler createRequestHandler(final Callback<RequestResult> onSuccess, final Callback<AdException2> onError) {
    return new RequestHandler(
        this.context,
        onSuccess,
        onError,
        this.vastBuilder,
        SdkCore.getInstance().tagSourceSupplier,
        this.reporter,
        SdkCore.getInstance().appInfo,
        this.config,
        SdkCore.getInstance().macroProvider::getMacros,
        this.requestOptions,
        SdkCore.getInstance().clientToken,
        SdkCore.getInstance()::getSdkOptions
    );
  }

}
