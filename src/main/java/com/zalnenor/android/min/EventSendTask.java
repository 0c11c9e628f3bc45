/*
 * Sends tracking events off the main thread: accept starts the task on AsyncTask's thread pool,
 * and doInBackground handles each event in two independent steps. It first posts a native event
 * record to the events endpoint, then requests each of the event's tracking URLs. A failure in
 * either step is caught, marks the batch as not fully sent and does not stop later steps or
 * events. For tracking URLs, the tag response's logging flags decide which reports go to
 * resultConsumer, and onPostExecute passes the overall result to onCompleted.
 */
package com.zalnenor.android.min;

import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import com.zalnenor.android.FeedAdSdkOptions;
import com.zalnenor.proto.Events$CreateNativeEventRequest;
import com.zalnenor.proto.Models$NativeEvent;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;

public final class EventSendTask
        extends AsyncTask<TrackingEvent, Void, Boolean>
        implements Callback<TrackingEvent> {

    public final Provider<Session> sessionProvider;
    public final DeviceInfoSource deviceInfo;
    public final TagRequestFunction<String, TrackingEvent, HttpRequest> responseFactory;
    public final Callback<Boolean> onCompleted;
    public final Callback<TrackingEvent> resultConsumer;
    public final Supplier<FeedAdSdkOptions> options;

    public EventSendTask(Provider<Session> sessionProvider,
                         DeviceInfoSource deviceInfo,
                         TagRequestFunction<String, TrackingEvent, HttpRequest> responseFactory,
                         Callback<Boolean> onCompleted,
                         Callback<TrackingEvent> resultConsumer,
                         Supplier<FeedAdSdkOptions> options) {
        // Only these three collaborators are checked for null. onCompleted may be null and is
        // tested in onPostExecute.
        this.sessionProvider = Utils.checkNotNull(sessionProvider);
        this.deviceInfo = Utils.checkNotNull(deviceInfo);
        this.responseFactory = Utils.checkNotNull(responseFactory);
        this.onCompleted = onCompleted;
        this.resultConsumer = resultConsumer;
        this.options = options;
    }

    @Override
    public final Boolean doInBackground(TrackingEvent... trackingEvents) {
        // Starts as true and only ever turns false, so the result is true only if every step
        // succeeded for every event. A call with no events returns true.
        boolean allEventsSent = true;

        for (TrackingEvent event : trackingEvents) {
            try {
                sendNativeEvent(event);
                event.toString();
            } catch (Throwable e) {
                event.getClass();
                Log.getStackTraceString(e);
                allEventsSent = false;
            }

            // Tracking URLs are still requested even when the native event post above has failed.
            try {
                dispatchTags(event);
                event.toString();
            } catch (Throwable e) {
                event.getClass();
                Log.getStackTraceString(e);
                allEventsSent = false;
            }
        }

        return allEventsSent;
    }

    /**
     * Builds the event from the session ID, connectivity, optional location, ad type and the
     * event's own fields, wraps it in a CreateNativeEventRequest and posts it. Any failure
     * propagates to doInBackground.
     */
    public final void sendNativeEvent(TrackingEvent event)
            throws HttpException, VastException, UnsupportedEncodingException, JSONException {
        Models$NativeEvent.Builder nativeEventRequest =
                Models$NativeEvent.newBuilder();

        nativeEventRequest
                .setSessionId2(sessionProvider.get().id)
                .setConnectivity2(deviceInfo.getConnectivity());

        // Location is added only when the SDK options allow it and the device reports one.
        if (options.get().allowLocationDataUsage) {
            Utils.ifNotNull(location -> applyLocation(nativeEventRequest, location), deviceInfo.getLocation());
        }

        nativeEventRequest
                .setAdType2(event.getAdType());

        // Event-specific fields are applied after the common ones, so any common field that the
        // event also sets takes the event's value.
        event.populateEvent(nativeEventRequest);

        Models$NativeEvent nativeEvent = nativeEventRequest.build();

        Events$CreateNativeEventRequest request =
                Events$CreateNativeEventRequest.newBuilder()
                        .setEvent(nativeEvent)
                        .build();

        CreateEventRequest httpConnection = new CreateEventRequest(Endpoints.url("1/native/events"));

        httpConnection.postEvent(request);
    }

    /**
     * Requests each tracking URL in turn. A failure on one URL is caught inside the loop and does
     * not stop the rest, and a null collection means there is nothing to request.
     */
    public final void dispatchTags(TrackingEvent event) {
        Collection<String> urls = event.getTrackingUrls();
        if (urls == null) {
            return;
        }

        for (String url : urls) {
            try {
                HttpRequest request = responseFactory.apply(url, event);
                // Each report below needs its flag set on the tag response (false when there is no
                // tag response) plus a non-null tag ID, tag request ID and original URL.
                boolean logHeaders = Utils.mapOrDefault(event.getTagResponse(),
                        tr -> tr.getLogVastHeaders(), Boolean.FALSE);
                if (logHeaders &&
                        event.getTagId() != null &&
                        event.getTagRequestId() != null &&
                        event.getOriginalUrl() != null) {
                    // The header report is emitted before the request runs and carries the built
                    // request's URI next to the raw URL. Missing event headers become an empty
                    // map.
                    resultConsumer.accept(new VastHeaderEvent(
                            event.getTagId(),
                            event.getTagRequestId(),
                            event.getTagResponse(),
                            event.getHeaders() != null ? event.getHeaders() : new HashMap<>(),
                            request.uri,
                            url,
                            Encoder.encode(event.getOriginalUrl())
                    ));
                }
                HttpResponse response = request.execute(null);
                boolean logVerboseVast = Utils.mapOrDefault(event.getTagResponse(),
                        tr -> tr.getLogVerboseVast(), Boolean.FALSE);
                if (logVerboseVast &&
                        event.getTagId() != null &&
                        event.getTagRequestId() != null &&
                        event.getOriginalUrl() != null) {
                    // Emitted only after a response arrives, with its headers, final URI, body and
                    // status code.
                    resultConsumer.accept(new VerboseVastTrackerEvent(
                            event.getTagId(),
                            event.getTagRequestId(),
                            event.getTagResponse(),
                            response.headers,
                            response.uri,
                            url,
                            Encoder.encode(event.getOriginalUrl()),
                            response.body,
                            response.statusCode
                    ));
                }
            } catch (Throwable e) {
                boolean logErrors = Utils.mapOrDefault(event.getTagResponse(),
                        tr -> tr.getLogVastErrors(), Boolean.FALSE);
                if (logErrors &&
                        event.getTagId() != null &&
                        event.getTagRequestId() != null &&
                        event.getOriginalUrl() != null) {
                    // Only an AdException carries a specific reason. Any other failure, including
                    // one from the request factory, is reported as ErrorReasonUnknown.
                    ErrorReason errorReason;
                    if (e instanceof AdException) {
                        errorReason = ((AdException) e).getErrorReason();
                    } else {
                        errorReason = ErrorReason.ErrorReasonUnknown;
                    }

                    resultConsumer.accept(new VastErrorEvent(
                            event.getTagId(),
                            event.getTagRequestId(),
                            event.getTagResponse(),
                            e,
                            errorReason,
                            url,
                            Encoder.encode(event.getOriginalUrl()))
                    );
                }
            }
        }
    }

    @Override
    public final void accept(TrackingEvent event) {
        // An AsyncTask instance can be executed only once, so each EventSendTask object serves a
        // single accept call.
        this.executeOnExecutor(THREAD_POOL_EXECUTOR, event);
    }

    @Override
    public final void onPostExecute(Boolean completed) {
        if (onCompleted != null) {
            onCompleted.accept(completed);
        }
    }

    /**
     * Reached only when location use is allowed and a location exists; it copies accuracy,
     * latitude and longitude.
     */
    public static void applyLocation(Models$NativeEvent.Builder builder, Location location) {
        builder.setAccuracy2(location.getAccuracy())
                .setLatitude2(location.getLatitude())
                .setLongitude2(location.getLongitude());
    }

}
