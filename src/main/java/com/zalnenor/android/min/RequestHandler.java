/*
 * Loads one ad on an AsyncTask worker. accept() starts the task, and doInBackground fetches the
 * native tag, builds a VAST ad from it, runs the result through a fixed pipeline of mappers and
 * returns a RequestResult. Failures in the fetch or VAST stage go straight to onError from the
 * worker thread, mapped to no-fill, network or load errors. Success goes through onPostExecute on
 * the main thread, which forwards it only while its id, taken from requestCounter in onPreExecute,
 * still equals the counter. Tracking callbacks in the pipeline report only when the response says
 * reporting should be sampled.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnenor.android.FeedAdSdkOptions;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.core.SdkCore;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestHandler extends AsyncTask implements Callback<RequestHandler.RequestParams> {

  @NonNull public final Context context;
  @NonNull public final Callback<RequestResult> onSuccess;
  @NonNull public final Callback<AdException2> onError;
  @NonNull public final ThrowingSupplier<TagSource> requestSupplier;
  @NonNull public final BiMapper<Tags$GetNativeTagResponse, RequestParams, VastParser>
      adBuilder;

  @NonNull public final Callback<TrackingEvent> vastConsumer;
  @NonNull
  public final Reporter reporter;
  @NonNull
  public final AdType2 trackingConfig;
  @NonNull
  public final Mapper<String, Map<String, String>> macroResolver;
  @NonNull
  public final Supplier<RequestOptions> requestOptions;
  @NonNull
  public final Supplier<FeedAdSdkOptions> sdkOptionsSupplier;
  @NonNull
  public final ClientToken sdkOptions;
  /**
   * Incremented in onPreExecute; its current value decides whether a finished result is still the
   * latest one.
   */
  @NonNull
  public final AtomicInteger requestCounter;
  /**
   * Id for this execution; doInBackground copies it before the work starts so the result carries
   * it back.
   */
  public int requestId;

  public RequestHandler(
      @NonNull Context context,
      @NonNull Callback<RequestResult> onSuccess,
      @NonNull Callback<AdException2> onError,
      @NonNull BiMapper<Tags$GetNativeTagResponse, RequestParams, VastParser> adBuilder,
      @NonNull SdkCore.TagSourceSupplier requestSupplier,
      @NonNull Callback<TrackingEvent> vastConsumer,
      @NonNull AppInfo reporter,
      @NonNull AdType2 trackingConfig,
      @NonNull Mapper<String, Map<String, String>> macroResolver,
      @NonNull Supplier<RequestOptions> requestOptions,
      @NonNull ClientToken sdkOptions,
      @NonNull Supplier<FeedAdSdkOptions> sdkOptionsSupplier
  ) {
    // Only the application context is kept, so the handler holds no activity reference and can
    // query system services from the worker.
    this.context = Guards.of(context).getApplicationContext();
    this.onSuccess = Guards.of(onSuccess);
    this.onError = Guards.of(onError);
    this.adBuilder = Guards.of(adBuilder);
    this.requestSupplier = Guards.of(requestSupplier);
    this.vastConsumer = vastConsumer;
    this.reporter = Guards.of(reporter);
    this.trackingConfig = trackingConfig;
    this.macroResolver = macroResolver;
    this.requestOptions = Guards.of(requestOptions);
    this.sdkOptions = sdkOptions;
    this.sdkOptionsSupplier = sdkOptionsSupplier;
    this.requestCounter = new AtomicInteger(0);
  }

  @Override public final void accept(RequestParams params) {
    // Runs on the shared thread pool, so several handlers may fetch in parallel instead of
    // queueing on the default serial executor.
    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[] {params});
  }

  public final Tags$GetNativeTagResponse fetchTag(final RequestParams params) throws TagLoadException, NoFillError, NetworkRequestException {
    Tracer.current();
    NativeTagFetcher gmAdRequester = this.createFetcher(params);
    Tags$GetNativeTagResponse response;
    try {
      Logger.debug("RequestHandler", ("requesting tag: " + params.placementId));
      response = (Tags$GetNativeTagResponse) gmAdRequester.get();
    } catch(Throwable error) {
      try {
        // Errors are mapped as follows. HTTP 404 becomes a no-fill. Otherwise an active or
        // connecting network gives NetworkRequestException. No ConnectivityManager, no active
        // network info, or no connection gives TagLoadException.
        if(error instanceof HttpStatusException && ((HttpStatusException) error).statusCode == 404) {
          throw new NoFillError(params.placementId, params.adUnitId, "ad server returned 404", null, null);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        if(connectivityManager != null) {
          NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
          if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            throw new NetworkRequestException("error requesting tag", error, params.placementId, params.adUnitId);
          }
        }
        throw new TagLoadException(error, params.placementId, params.adUnitId);
      } finally {
        Tracer.current();
      }
    }
    Tracer.current();
    return response;
  }

  /**
   * Identity step between fetch and VAST build; a subclass may override it to adjust the response.
   */
  public Tags$GetNativeTagResponse prepareResponse(Tags$GetNativeTagResponse placementId) {
    return placementId;
  }

  /**
   * Folds the response data through each stage in list order. Each stage receives the raw response
   * and the previous stage's output.
   */
  public AdResponseData runPipeline(RequestParams param, AdResponseData responseData, Tags$GetNativeTagResponse r) {
    Iterator<BiMapper> getNativeTagResponse = RequestHandler.buildPipeline(param, r).iterator();
    while(getNativeTagResponse.hasNext()) {
      responseData = (AdResponseData) getNativeTagResponse.next().apply(r, responseData);
    }
    return responseData;
  }

  /**
   * Macro resolution is deferred through a lambda, so it runs when the fetcher asks for it. The
   * SDK options, by contrast, are read once here at creation.
   */
  public final NativeTagFetcher createFetcher(final RequestParams params) {
    return new NativeTagFetcher(
        params.placementId,
        params.adUnitId,
        this.requestSupplier,
        params.consentFlag,
        this.reporter,
        this.sdkOptions,
        this.trackingConfig,
        () -> this.resolveMacros(params),
        this.requestOptions,
        this.vastConsumer,
        this.sdkOptionsSupplier.get(),
        params.tagExtras,
        params.trackingInfo
    );
  }

  /**
   * There are always three stages: tag mapping, then event tracking, then logging. The first two
   * get tracking callbacks that report only when the response has sampling on.
   */
  public static ArrayList<BiMapper>
      buildPipeline(RequestParams param, Tags$GetNativeTagResponse programmaticList2) {
    Callback<TrackingSink> trackingEventConsumer;
    Callback<TrackingSink> onEventFailed;
    if(programmaticList2.getReportingShouldSample()) {
      trackingEventConsumer = sink -> reportTracking(param, programmaticList2, sink);
      onEventFailed = sink -> reportTrackingEvents(param, programmaticList2, sink);
    } else {
      // reporting is not sampled: both stages get the same no-op callback
      trackingEventConsumer = sink -> { };
      onEventFailed = trackingEventConsumer;
    }
    ArrayList<BiMapper> adBuilders = new ArrayList<>();
    adBuilders.add(new NativeTagMapper(trackingEventConsumer));
    adBuilders.add(new EventTrackingMapper(onEventFailed));
    adBuilders.add(new Logger2());
    return adBuilders;
  }

  @Override public final Object doInBackground(Object[] params)  {
    // With no params there is nothing to fetch. The error is reported and null is returned, and
    // onPostExecute ignores null.
    if(params.length == 0) {
      this.onError.accept(new InvalidArgumentException("no request supplied", null));
      return null;
    }

    // Read before the long-running work so the result is tagged with the id that onPreExecute set
    // for this execution.
    int requestId = this.requestId;
    // Only the last supplied RequestParams is used; any earlier ones are ignored.
    RequestParams requestParams = ((RequestParams[]) params)[params.length-1];
    Tags$GetNativeTagResponse tagResponse;
    try {
      tagResponse = this.fetchTag(requestParams);
    } catch(AdException2 error) {
      this.onError.accept(error);
      return null;
    }
    Tags$GetNativeTagResponse response = this.prepareResponse(tagResponse);
    AdResponseData adResponse;
    try {
      adResponse = this.buildVastAd(requestParams, response);
    } catch(AdException2 error) {
      this.onError.accept(error);
      return null;
    }
    adResponse = this.runPipeline(requestParams, adResponse, response);
    Logger.debug("RequestHandler", "vast request complete: " + requestParams.placementId);
    Tracer.current();
    // Handed to onPostExecute, which filters it by request id.
    return new RequestResult(requestId, response, adResponse);
  }

  private Map resolveMacros(RequestParams ctx) {
    return this.macroResolver.apply(ctx.placementId);
  }

  /**
   * Parses the tag's VAST URL with a parser built for this request. A parse that yields no media
   * files is treated as invalid.
   */
  public final AdResponseData buildVastAd(RequestParams params, Tags$GetNativeTagResponse response) throws AdException2 {
    Tracer.current();
    String adTagUrl = response.getTag().getVastUrl();

    VastParser videoAdBuilder = this.adBuilder.apply(response, params);
    AdSessionState adSessionState;
    try {
      adSessionState = videoAdBuilder.parse(response.getTag().getVastUrl());
      if(adSessionState.mediaFiles.isEmpty()) {
        throw new InvalidVastException("no media files found!", 401);
      }
    }
    catch(final AdException exception) {
      // Parser errors are translated. NoFillException, or a wrapped HTTP 404, becomes NoFillError;
      // other wrapped errors become AdLoadException; the rest become GenericAdException. Each
      // keeps the parser's error code.
      AdException2 error;
      if((exception instanceof NoFillException)) {
        error = new NoFillError(params.placementId, params.adUnitId, exception.getMessage(), response, exception.errorCode);
      }
      else if((exception instanceof WrappedAdException)) {
        if((exception.getCause() instanceof HttpStatusException) && ((HttpStatusException) exception.getCause()).statusCode == 404) {
          error = new NoFillError(params.placementId, params.adUnitId, exception.getMessage(), response, exception.errorCode);
        }
        else {
          error = new AdLoadException(exception, params.placementId, params.adUnitId, response, exception.errorCode);
        }
      }
      else {
        error = new GenericAdException(exception, params.placementId, params.adUnitId, response, exception.errorCode);
      }

      // When sampling is on, an AdErrorEvent with the mapped reason goes to the VAST consumer
      // before the error is thrown.
      if(response.getReportingShouldSample()) {
        this.vastConsumer.accept(new AdErrorEvent(params.placementId, params.adUnitId, response, exception, error.getErrorReason(), exception.details));
      }

      throw error;
    }
    finally {
      Tracer.current();
    }

    return adSessionState;
  }

  @Override public final void onPreExecute() {
    // Runs on the main thread before doInBackground, so the id is set before the worker reads it.
    this.requestId = this.requestCounter.incrementAndGet();
  }

  @Override public final void onPostExecute(Object value) {
    RequestResult result = (RequestResult) value;
    Logger.info("RequestHandler", ("onPostExecute: " + this.requestCounter.get()));
    // A null result from an error path, or a stale id, means onSuccess is not called. Errors were
    // already delivered through onError.
    if(result != null && result.requestId == this.requestCounter.get()) {
      this.onSuccess.accept(result);
    }
  }

  /**
   * Apart from getter calls whose results are discarded, the visible effects are logging the tag's
   * unknown macros and closing the session registered for the ad unit id, if there is one.
   */
  public static void reportTracking(RequestParams params, Tags$GetNativeTagResponse response, TrackingSink sink) {
    String adUnitId = params.adUnitId;
    sink.getUrl();
    sink.getSize();
    response.getPlacementGroupId();
    MacroUtils.logUnknownMacros(response.getTag().getConfig().getUnknownMacros());
    response.getTrackingConfig().getPlacementContext();
    System.currentTimeMillis();
    IAdSession adSession = SessionRegistry.getInstance().find(adUnitId);
    if(adSession != null) {
      AdResponseData responseData = adSession.getResponseData();
      if(responseData != null) {
        responseData.getClickUrl();
      }

      if(responseData != null) {
        responseData.getTrackers();
      }

      adSession.close();
    }
  }

  /**
   * Performs the same steps as reportTracking, but serves the event tracking stage instead of the
   * tag mapping stage.
   */
  public static void reportTrackingEvents(RequestParams params, Tags$GetNativeTagResponse response, TrackingSink pendingTrackingEvents) {
    String adUnitId = params.adUnitId;
    pendingTrackingEvents.getUrl();
    pendingTrackingEvents.getSize();
    response.getPlacementGroupId();
    MacroUtils.logUnknownMacros(response.getTag().getConfig().getUnknownMacros());
    response.getTrackingConfig().getPlacementContext();
    System.currentTimeMillis();
    IAdSession adSession = SessionRegistry.getInstance().find(adUnitId);
    if(adSession != null) {
      AdResponseData responseData = adSession.getResponseData();
      if(responseData != null) {
        responseData.getClickUrl();
      }

      if(responseData != null) {
        responseData.getTrackers();
      }

      adSession.close();
    }
  }

  /**
   * Immutable inputs for one request. tagExtras and trackingInfo may be null and are passed to the
   * fetcher as given.
   */
  public static final class RequestParams {
    @NonNull public final String placementId;
    public final boolean consentFlag;
    @NonNull public final String adUnitId;
    @Nullable public final TagExtras tagExtras;
    @Nullable public final TrackingInfo trackingInfo;

    public RequestParams(
        @NonNull String placementId,
        boolean consentFlag,
        @NonNull String adUnitId,
        @Nullable TagExtras tagExtras,
        @Nullable TrackingInfo trackingInfo
    ) {
      this.placementId = placementId;
      this.consentFlag = consentFlag;
      this.adUnitId = adUnitId;
      this.tagExtras = tagExtras;
      this.trackingInfo = trackingInfo;
    }
  }
}
