/*
 * Builds a native tag request from placement, device, consent, session and request-option data,
 * sends it to the 1/native/tags endpoint and returns the parsed response. get reads the tag
 * history first to get the ad type and previous tag id, then fills the builder. Later setters
 * override earlier ones for the advertising id and the client request cycle id. The response's tag
 * config is normalized so that unrecognized enum values become fixed defaults. When the server
 * asks for sampling, request and response sample events go to the listener before the response is
 * returned.
 */
package com.zalnenor.android.min;

import android.location.Location;

import com.zalnenor.android.FeedAdSdkOptions;
import com.zalnenor.android.PlacementContext;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.proto.Models$Tag;
import com.zalnenor.proto.Models$TagConfig;
import com.zalnenor.proto.Tags$GetNativeTagRequest;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;

public final class NativeTagFetcher implements TagFetcher
{


  public final String placementId;
  public final String contentId;
  public final String publisherId;
  public final DeviceInfo deviceInfo;
  public final SdkConfig sdkConfig;
  public final Supplier<Map<String, String>> headerSupplier;
  public final Supplier<RequestOptions> requestOptionsSupplier;
  public final boolean consentFlag;
  public final TagExtras tagExtras;
  public final Listener<TrackingEvent> listener;
  public final TrackingInfo trackingInfo;
  public final TagFetcher<TagHistory> tokenSource;
  public final FeedAdSdkOptions options;

  public NativeTagFetcher(String placementId, String contentId, TagFetcher<TagHistory> tokenSource, boolean consentFlag, DeviceInfo deviceInfo,
                          ClientToken clientToken, SdkConfig sdkConfig, Supplier<Map<String, String>> headerSupplier,
                          Supplier<RequestOptions> requestOptionsSupplier, Listener<TrackingEvent> listener,
                          FeedAdSdkOptions options, TagExtras tagExtras, TrackingInfo trackingInfo) {
    this.placementId = Defaults.nonNull(placementId);
    this.contentId = contentId;
    this.tokenSource = Defaults.nonNull(tokenSource);
    // The publisher id is read from the client token payload once, at construction, not per
    // request.
    this.publisherId = Defaults.nonNull(clientToken).getPayload().getPublisherId();
    this.deviceInfo = deviceInfo;
    this.sdkConfig = sdkConfig;
    this.headerSupplier = Defaults.nonNull(headerSupplier);
    this.requestOptionsSupplier = requestOptionsSupplier;
    this.consentFlag = consentFlag;
    this.tagExtras = tagExtras;
    this.listener = listener;
    this.trackingInfo = trackingInfo;
    this.options = options;
  }

  /**
   * Creates a fresh endpoint on every call; get calls it once per request.
   */
  public static ProtoEndpoint createTagRequest() {
    return new ProtoEndpoint<>(Endpoints.resolve("1/native/tags"), new ResponseParsers.ProtoParser(0));
  }
  @Override
  public final Object get() throws NetworkException, ServerException, UnsupportedEncodingException, JSONException
  {
    Diagnostics.getInstance();
    // The tag history supplies the ad type and previous tag id for this request.
    TagHistory history = tokenSource.get();
    Diagnostics.getInstance();
    Tags$GetNativeTagRequest.NativeTagRequestBuilder builder = Tags$GetNativeTagRequest.newBuilder();
    builder.setSdkConfig(sdkConfig);
    builder.setAdType3(history.adType);
    builder.setGdpr3(consentFlag);
    builder.setConnectivity3(deviceInfo.getConnectivity());

    // Coordinates are sent only when the options allow location use and the device reports a
    // location; otherwise the geolocation fields stay unset.
    if (this.options.allowLocationDataUsage) {
      Location location = deviceInfo.getLocation();
      if (location != null) {
        builder.setGeolocationAccuracy3(location.getAccuracy());
        builder.setGeolocationLatitude3(location.getLatitude());
        builder.setGeolocationLongitude3(location.getLongitude());
      }
    }
    builder.setPlacementId3(placementId);
    if (this.tagExtras != null) {
      builder.setAppId2(this.tagExtras.appId);
      // May be overwritten below, because a non-null id from deviceInfo replaces this one.
      builder.setDeviceGoogleAdid2(this.tagExtras.advertisingId);
      builder.setSessionId3(this.tagExtras.sessionId);
    }
    builder.setPublisherId2(publisherId);
    builder.setPreviousTagId2(history.previousTagId);
    builder.putAllHeaders(this.headerSupplier.get());
    // Set from contentId, but replaced by the tracking info's client request cycle id when
    // trackingInfo is present.
    builder.setClientRequestCycleId3(this.contentId);
    builder.setDeviceDetails(deviceInfo.getDeviceDetails());
    PlacementContext2 context;
    // requestOptionsSupplier.get() runs separately at each use in this method. A null context, or
    // one not handled by the switch, maps to PlacementContextUnknown.
    PlacementContext temp = requestOptionsSupplier.get().getPlacementContext();
    if (temp != null) {
      switch (temp)
      {
        case PRE_ROLL:
          context = PlacementContext2.PlacementContextPreRoll;
          break;
        case MID_ROLL:
          context = PlacementContext2.PlacementContextMidRoll;
          break;
        case POST_ROLL:
          context = PlacementContext2.PlacementContextPostRoll;
          break;
        case STANDALONE:
          context = PlacementContext2.PlacementContextStandalone;
          break;
        default:
          context = PlacementContext2.PlacementContextUnknown;
      }
    } else {
      context = PlacementContext2.PlacementContextUnknown;
    }
    builder.setPlacementContext2(context);
    if (this.trackingInfo != null) {
      builder.setConsentIabtcf3(this.trackingInfo.getConsentIabtcf());
      builder.setClientRequestCycleId3(this.trackingInfo.getClientRequestCycleId());
    }
    String advertisingId = deviceInfo.getAdvertisingId();
    if (advertisingId != null) {
      builder.setDeviceGoogleAdid2(advertisingId);
    }
    if (requestOptionsSupplier.get().getWebContentURL() != null) {
      builder.setWebContentUrl2(requestOptionsSupplier.get().getWebContentURL());
    }
    Tags$GetNativeTagRequest tagRequest = (Tags$GetNativeTagRequest)builder.build();
    // Sends the request and parses the reply; result2 also carries the raw HTTP response used for
    // the sample events.
    ProtoEndpoint.Result result2 = createTagRequest().execute(tagRequest);
    Tags$GetNativeTagResponse tagResponse = (Tags$GetNativeTagResponse)result2.value;
    Models$Tag tag = tagResponse.getTag();
    Models$TagConfig config = tag.getConfig();
    // Each enum field the client does not recognize is replaced with a fixed default, while
    // recognized values pass through. For example, an UNRECOGNIZED audio mode becomes
    // AudioModeMuted and an UNRECOGNIZED skippable mode becomes SkippableModeAutomatic.
    Models$TagConfig.Builder configBuilder = Models$TagConfig.newBuilder(config)
            .setAudibilityTrackingMode(config.getAudibilityTrackingMode() == AudibilityTrackingMode.UNRECOGNIZED ? AudibilityTrackingMode.AudibilityTrackingModeOff : config.getAudibilityTrackingMode())
            .setAudioMode(config.getAudioMode() == AudioMode.UNRECOGNIZED ? AudioMode.AudioModeMuted : config.getAudioMode())
            .setAudioResetMode(config.getAudioResetMode() == AudioResetMode.UNRECOGNIZED ? AudioResetMode.AudioResetModeRetain : config.getAudioResetMode())
            .setBackgroundMode(config.getBackgroundMode() == BackgroundMode.UNRECOGNIZED ? BackgroundMode.BackgroundModePause : config.getBackgroundMode())
            .setPrimaryClickAction(config.getPrimaryClickAction() == PrimaryClickAction.UNRECOGNIZED ? PrimaryClickAction.PrimaryClickActionClickThrough : config.getPrimaryClickAction())
            .setSkippableMode(config.getSkippableMode() == SkippableMode.UNRECOGNIZED ? SkippableMode.SkippableModeAutomatic : config.getSkippableMode());
    // Protobuf messages are immutable, so the patched config is installed by rebuilding the tag
    // and then the whole response.
    Models$Tag.Builder tagBuilder = Models$Tag.newBuilder(tag).setConfig(configBuilder);
    tagResponse = Tags$GetNativeTagResponse.newBuilder(tagResponse).setTag(tagBuilder).build();
    // Sample events are emitted only when the server sets reportingShouldSample, with the request
    // event first. Each carries the placement id, the content id and the patched response.
    if (tagResponse.getReportingShouldSample()) {
      RequestSampleEvent requestEvent = new RequestSampleEvent(this.placementId, this.contentId, tagResponse, result2.response.requestHeaders, result2.response.requestUrl, tagRequest.toByteArray());
      ResponseSampleEvent responseEvent = new ResponseSampleEvent(this.placementId, this.contentId, tagResponse, result2.response.headers, result2.response.statusMessage, result2.response.statusCode);
      this.listener.accept(requestEvent);
      this.listener.accept(responseEvent);
    }
    // Returns the normalized response, not the one parsed off the wire.
    return tagResponse;
  }
}
