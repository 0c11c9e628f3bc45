/*
 * Builds the protobuf request for creating a native session. Its inputs are the request info, the
 * ad unit, the client token and the id of the currently stored session. Most values pass through
 * Checks.ifNotNull into builder setters. Width and priority are set only when positive, and user
 * gender only when it is not UserGenderUnknown. Otherwise those fields stay unset. Supported
 * creative types, connection type, version and API level, and capability flags are added on every
 * build.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Sessions$CreateNativeSessionRequest;

public final class SessionRequestFactory implements Supplier {

  /**
   * Read at build time, so the existing-session field reflects whatever session is stored at that
   * moment.
   */
  public final Supplier<StoredSession> sessionCache;
  public final RequestInfo adRequestInfo;
  public final AdUnit trackingInfo;
  public final ClientToken deviceInfo;

  public SessionRequestFactory(IdStorage idStorage, RequestInfo requestInfo, ClientToken deviceInfo, AdUnit trackingInfo) {
    this.adRequestInfo = Checks.notNull(requestInfo);
    this.sessionCache = Checks.notNull(idStorage);
    this.deviceInfo = Checks.notNull(deviceInfo);
    this.trackingInfo = Checks.notNull(trackingInfo);
  }

  @Override
  public final Object get() {
    return buildRequest();
  }

  public final Sessions$CreateNativeSessionRequest buildRequest() {
    Sessions$CreateNativeSessionRequest.Builder builder = Sessions$CreateNativeSessionRequest.newBuilder();

    Checks.ifNotNull(builder::setAppId, adRequestInfo.getAppId());
    Checks.ifNotNull(builder::setKlass2, adRequestInfo.getKlass());
    Checks.ifNotNull(builder::setDeviceModel, adRequestInfo.getDeviceModel());

    int width = adRequestInfo.getWidth();

    // A width of 0 or less is left out; 1080 is sent as the string "1080".
    if (width > 0) {
      builder.setWidth(String.valueOf(width));
    }

    int priority = trackingInfo.getPriority();

    // Priorities of 0 or less are left unset.
    if (priority > 0) {
      builder.setPriority(priority);
    }

    CustomUserGender format = trackingInfo.getFormat();

    // The gender comes from getFormat on the ad unit.
    if (format != CustomUserGender.UserGenderUnknown) {
      builder.setUserGender(format);
    }

    Checks.ifNotNull(builder::setImpressionGroupId2, trackingInfo.getId());
    Checks.ifNotNull(builder::setIsTestData2, adRequestInfo.getTestData());
    builder.setOmidEnabled();
    Checks.ifNotNull(builder::setGeoClassValue, adRequestInfo.getGeoClass());
    Checks.ifNotNull(builder::setProtocolVersion2, adRequestInfo.getProtocolVersion());
    Checks.ifNotNull(builder::setScreenpxHeight, adRequestInfo.getScreenpxHeight());
    Checks.ifNotNull(builder::setRequestInterval2, adRequestInfo.getRequestInterval());
    Checks.ifNotNull(builder::setSdkVersion2, adRequestInfo.getSdkVersion());
    Checks.ifNotNull(builder::setClientToken, adRequestInfo.getClientToken());
    Checks.ifNotNull(builder::setInstanceUuid, adRequestInfo.getInstanceUuid());
    Checks.ifNotNull(builder::setExistingSession, sessionCache.get().id);
    Checks.ifNotNull(builder::setPublisherId, deviceInfo.token.getPublisherId());
    Checks.ifNotNull(builder::setAuthToken, adRequestInfo.getAuthToken());
    Checks.ifNotNull(builder::setBundle, adRequestInfo.getBundle());
    Checks.ifNotNull(builder::setRequestedTypes, adRequestInfo.getRequestedTypes());

    builder.setAppVersionCode(adRequestInfo.getAppVersionCode());
    builder.setOsApiLevel(adRequestInfo.getOsApiLevel());

    // All three type lists are added on every build, whatever types were requested above.
    builder.addAllSupportedTypes(WrapperExpander.HTML_TYPES);

    builder.addAllSupportedTypes(WrapperExpander.IMAGE_TYPES);

    builder.addAllSupportedTypes(WrapperExpander.VIDEO_TYPES);

    builder.setConnectionType(adRequestInfo.getConnectionType());

    builder.setSupportsVast();
    builder.setSupportsVpaid();
    builder.setSupportsMraid();
    builder.setSupportsNative();
    builder.setSupportsSkippable();

    return builder.build();
  }
}
