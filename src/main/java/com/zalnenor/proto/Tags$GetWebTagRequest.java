package com.zalnenor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.zalnenor.android.min.ByteStringConverter;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Tags$GetWebTagRequest extends GeneratedMessageLite<
    Tags$GetWebTagRequest, Tags$GetWebTagRequest.Builder> implements
    MessageLiteOrBuilder {
  private Tags$GetWebTagRequest() {
    customParameters_ = MapFieldLite.emptyMapField();
    appBundleId_ = "";
    appName_ = "";
    browserFingerprint_ = "";
    clientRequestCycleId_ = "";
    consentIabtcf_ = "";
    customUserId_ = "";
    deviceAdid_ = "";
    pageUrl_ = "";
    placementId_ = "";
    previousTagId_ = "";
    publisherId_ = "";
    sessionId_ = "";
    sdkVersion_ = "";
  }
  public static final int AD_TYPE_FIELD_NUMBER = 1;
  private int adType_;
  public int getAdTypeValue() {
    return adType_;
  }
  public com.zalnenor.android.min.AdType2 getAdType() {
    com.zalnenor.android.min.AdType2 result = com.zalnenor.android.min.AdType2.forNumber(adType_);
    return result == null ? com.zalnenor.android.min.AdType2.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * AdType
   * </pre>
   *
   * <code>.AdType ad_type = 1;</code>
   */
  private void setAdTypeValue(int value) {
      adType_ = value;
  }
  /**
   * <pre>
   * AdType
   * </pre>
   *
   * <code>.AdType ad_type = 1;</code>
   */
  private void setAdType(com.zalnenor.android.min.AdType2 value) {
    value.getClass();
    adType_ = value.getNumber();
  }
  /**
   * <pre>
   * AdType
   * </pre>
   *
   * <code>.AdType ad_type = 1;</code>
   */
  private void clearAdType() {
    adType_ = 0;
  }

  public static final int AUTORELOAD_FIELD_NUMBER = 2;
  private boolean autoreload_;
  /**
   * <code>bool autoreload = 2;</code>
   * @return The autoreload.
   */
  public boolean getAutoreload() {
    return autoreload_;
  }
  /**
   * <code>bool autoreload = 2;</code>
   * @param value The autoreload to set.
   */
  private void setAutoreload(boolean value) {
      autoreload_ = value;
  }
  /**
   * <code>bool autoreload = 2;</code>
   */
  private void clearAutoreload() {

    autoreload_ = false;
  }

  public static final int BROWSER_FINGERPRINT_FIELD_NUMBER = 3;
  private String browserFingerprint_;
  /**
   * <code>string browser_fingerprint = 3;</code>
   * @return The browserFingerprint.
   */
  public String getBrowserFingerprint() {
    return browserFingerprint_;
  }
  /**
   * <code>string browser_fingerprint = 3;</code>
   * @return The bytes for browserFingerprint.
   */
  public ByteString
      getBrowserFingerprintBytes() {
    return ByteString.copyFromUtf8(browserFingerprint_);
  }
  /**
   * <code>string browser_fingerprint = 3;</code>
   * @param value The browserFingerprint to set.
   */
  private void setBrowserFingerprint(
      String value) {
    value.getClass();
  
    browserFingerprint_ = value;
  }
  /**
   * <code>string browser_fingerprint = 3;</code>
   */
  private void clearBrowserFingerprint() {

    browserFingerprint_ = getDefaultInstance().getBrowserFingerprint();
  }
  /**
   * <code>string browser_fingerprint = 3;</code>
   * @param value The bytes for browserFingerprint to set.
   */
  private void setBrowserFingerprintBytes(
      ByteString value) {
    browserFingerprint_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int CLIENT_REQUEST_CYCLE_ID_FIELD_NUMBER = 14;
  private String clientRequestCycleId_;
  /**
   * <code>string client_request_cycle_id = 14;</code>
   * @return The clientRequestCycleId.
   */
  public String getClientRequestCycleId() {
    return clientRequestCycleId_;
  }
  /**
   * <code>string client_request_cycle_id = 14;</code>
   * @return The bytes for clientRequestCycleId.
   */
  public ByteString
      getClientRequestCycleIdBytes() {
    return ByteString.copyFromUtf8(clientRequestCycleId_);
  }
  /**
   * <code>string client_request_cycle_id = 14;</code>
   * @param value The clientRequestCycleId to set.
   */
  private void setClientRequestCycleId(
      String value) {
    value.getClass();
  
    clientRequestCycleId_ = value;
  }
  /**
   * <code>string client_request_cycle_id = 14;</code>
   */
  private void clearClientRequestCycleId() {

    clientRequestCycleId_ = getDefaultInstance().getClientRequestCycleId();
  }
  /**
   * <code>string client_request_cycle_id = 14;</code>
   * @param value The bytes for clientRequestCycleId to set.
   */
  private void setClientRequestCycleIdBytes(
      ByteString value) {
    clientRequestCycleId_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int CONNECTIVITY_FIELD_NUMBER = 21;
  private int connectivity_;
  /**
   * <code>int32 connectivity = 21;</code>
   * @return The connectivity.
   */
  public int getConnectivity() {
    return connectivity_;
  }
  /**
   * <code>int32 connectivity = 21;</code>
   * @param value The connectivity to set.
   */
  private void setConnectivity(int value) {

    connectivity_ = value;
  }
  /**
   * <code>int32 connectivity = 21;</code>
   */
  private void clearConnectivity() {

    connectivity_ = 0;
  }

  public static final int CONSENT_IABTCF_FIELD_NUMBER = 35;
  private String consentIabtcf_;
  /**
   * <code>string consent_iabtcf = 35;</code>
   * @return The consentIabtcf.
   */
  public String getConsentIabtcf() {
    return consentIabtcf_;
  }
  /**
   * <code>string consent_iabtcf = 35;</code>
   * @return The bytes for consentIabtcf.
   */
  public ByteString
      getConsentIabtcfBytes() {
    return ByteString.copyFromUtf8(consentIabtcf_);
  }
  /**
   * <code>string consent_iabtcf = 35;</code>
   * @param value The consentIabtcf to set.
   */
  private void setConsentIabtcf(
      String value) {
    value.getClass();
  
    consentIabtcf_ = value;
  }
  /**
   * <code>string consent_iabtcf = 35;</code>
   */
  private void clearConsentIabtcf() {

    consentIabtcf_ = getDefaultInstance().getConsentIabtcf();
  }
  /**
   * <code>string consent_iabtcf = 35;</code>
   * @param value The bytes for consentIabtcf to set.
   */
  private void setConsentIabtcfBytes(
      ByteString value) {
    consentIabtcf_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int CUSTOM_PARAMETERS_FIELD_NUMBER = 4;
  public static final class CustomParametersEntryHolder {
    public static final MapEntryLite<
        String, String> customParametersDefaultEntry =
            MapEntryLite.<String, String>newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  private MapFieldLite<
      String, String> customParameters_;
  private MapFieldLite<String, String>
  internalGetCustomParameters() {
    return customParameters_;
  }
  private MapFieldLite<String, String>
  internalGetMutableCustomParameters() {
    if (!customParameters_.isMutable()) {
      customParameters_ = customParameters_.mutableCopy();
    }
    return customParameters_;
  }

  public int getCustomParametersCount() {
    return internalGetCustomParameters().size();
  }
  /**
   * <code>map&lt;string, string&gt; custom_parameters = 4;</code>
   */
  public boolean containsCustomParameters(
      String key) {
    key.getClass();
    return internalGetCustomParameters().containsKey(key);
  }
  /**
   * Use {@link #getCustomParametersMap()} instead.
   */
  @Deprecated
  public java.util.Map<String, String> getCustomParameters() {
    return getCustomParametersMap();
  }
  /**
   * <code>map&lt;string, string&gt; custom_parameters = 4;</code>
   */
  public java.util.Map<String, String> getCustomParametersMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetCustomParameters());
  }
  /**
   * <code>map&lt;string, string&gt; custom_parameters = 4;</code>
   */
  public String getCustomParametersOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    MapFieldLite<String, String> map =
        internalGetCustomParameters();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; custom_parameters = 4;</code>
   */
  public String getCustomParametersOrThrow(
      String key) {
    key.getClass();
    MapFieldLite<String, String> map =
        internalGetCustomParameters();
    if (map.containsKey(key)) {
      return map.get(key);
    }
    throw new IllegalArgumentException();
  }
  
  private java.util.Map<String, String>
  getMutableCustomParametersMap() {
    return internalGetMutableCustomParameters();
  }
  public static final int CUSTOM_USER_AGE_FIELD_NUMBER = 5;
  private int customUserAge_;
  /**
   * <pre>
   * app custom user data
   * </pre>
   *
   * <code>int32 custom_user_age = 5;</code>
   * @return The customUserAge.
   */
  public int getCustomUserAge() {
    return customUserAge_;
  }
  /**
   * <pre>
   * app custom user data
   * </pre>
   *
   * <code>int32 custom_user_age = 5;</code>
   * @param value The customUserAge to set.
   */
  private void setCustomUserAge(int value) {

    customUserAge_ = value;
  }
  /**
   * <pre>
   * app custom user data
   * </pre>
   *
   * <code>int32 custom_user_age = 5;</code>
   */
  private void clearCustomUserAge() {

    customUserAge_ = 0;
  }

  public static final int CUSTOM_USER_GENDER_FIELD_NUMBER = 6;
  private int customUserGender_;
  /**<code>.CustomUserGender custom_user_gender = 6;</code>*/
  public int getCustomUserGenderValue() {
    return customUserGender_;
  }
  /**<code>.CustomUserGender custom_user_gender = 6;</code>*/
  public com.zalnenor.android.min.CustomUserGender getCustomUserGender() {
    com.zalnenor.android.min.CustomUserGender result;
    switch (customUserGender_) {
      case 0:
        result = com.zalnenor.android.min.CustomUserGender.UserGenderUnknown;
        break;
      case 1:
        result = com.zalnenor.android.min.CustomUserGender.UserGenderFemale;
        break;
      case 2:
        result = com.zalnenor.android.min.CustomUserGender.UserGenderMale;
        break;
      case 3:
        result = com.zalnenor.android.min.CustomUserGender.UserGenderOther;
        break;
      default:
        result = null;
        break;
    }
    return result == null ? com.zalnenor.android.min.CustomUserGender.UNRECOGNIZED : result;
  }
  /**<code>.CustomUserGender custom_user_gender = 6;</code>*/
  private void setCustomUserGenderValue(int value) {
      customUserGender_ = value;
  }
  /**<code>.CustomUserGender custom_user_gender = 6;</code>*/
  private void setCustomUserGender(com.zalnenor.android.min.CustomUserGender value) {
    value.getClass();
    customUserGender_ = value.getNumber();
  }
  /**<code>.CustomUserGender custom_user_gender = 6;</code>*/
  private void clearCustomUserGender() {
    customUserGender_ = 0;
  }

  public static final int CUSTOM_USER_ID_FIELD_NUMBER = 7;
  private String customUserId_;
  /**
   * <code>string custom_user_id = 7;</code>
   * @return The customUserId.
   */
  public String getCustomUserId() {
    return customUserId_;
  }
  /**
   * <code>string custom_user_id = 7;</code>
   * @return The bytes for customUserId.
   */
  public ByteString
      getCustomUserIdBytes() {
    return ByteString.copyFromUtf8(customUserId_);
  }
  /**
   * <code>string custom_user_id = 7;</code>
   * @param value The customUserId to set.
   */
  private void setCustomUserId(
      String value) {
    value.getClass();
  
    customUserId_ = value;
  }
  /**
   * <code>string custom_user_id = 7;</code>
   */
  private void clearCustomUserId() {

    customUserId_ = getDefaultInstance().getCustomUserId();
  }
  /**
   * <code>string custom_user_id = 7;</code>
   * @param value The bytes for customUserId to set.
   */
  private void setCustomUserIdBytes(
      ByteString value) {
    customUserId_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int DEVICE_LIMIT_AD_TRACKING_FIELD_NUMBER = 34;
  private boolean deviceLimitAdTracking_;
  /**
   * <code>bool device_limit_ad_tracking = 34;</code>
   * @return The deviceLimitAdTracking.
   */
  public boolean getDeviceLimitAdTracking() {
    return deviceLimitAdTracking_;
  }
  /**
   * <code>bool device_limit_ad_tracking = 34;</code>
   * @param value The deviceLimitAdTracking to set.
   */
  private void setDeviceLimitAdTracking(boolean value) {
      deviceLimitAdTracking_ = value;
  }
  /**
   * <code>bool device_limit_ad_tracking = 34;</code>
   */
  private void clearDeviceLimitAdTracking() {

    deviceLimitAdTracking_ = false;
  }

  public static final int DEVICE_ORIENTATION_FIELD_NUMBER = 33;
  private int deviceOrientation_;
  /**<code>.DeviceOrientation device_orientation = 33;</code>*/
  public int getDeviceOrientationValue() {
    return deviceOrientation_;
  }
  /**<code>.DeviceOrientation device_orientation = 33;</code>*/
  public com.zalnenor.android.min.DeviceOrientation getDeviceOrientation() {
    com.zalnenor.android.min.DeviceOrientation result;
    switch (deviceOrientation_) {
      case 0:
        result = com.zalnenor.android.min.DeviceOrientation.DeviceOrientationUnknown;
        break;
      case 1:
        result = com.zalnenor.android.min.DeviceOrientation.DeviceOrientationLandscape;
        break;
      case 2:
        result = com.zalnenor.android.min.DeviceOrientation.DeviceOrientationPortrait;
        break;
      default:
        result = null;
        break;
    }
    return result == null ? com.zalnenor.android.min.DeviceOrientation.UNRECOGNIZED : result;
  }
  /**<code>.DeviceOrientation device_orientation = 33;</code>*/
  private void setDeviceOrientationValue(int value) {
      deviceOrientation_ = value;
  }
  /**<code>.DeviceOrientation device_orientation = 33;</code>*/
  private void setDeviceOrientation(com.zalnenor.android.min.DeviceOrientation value) {
    value.getClass();
    deviceOrientation_ = value.getNumber();
  }
  /**<code>.DeviceOrientation device_orientation = 33;</code>*/
  private void clearDeviceOrientation() {
    deviceOrientation_ = 0;
  }

  public static final int DEVICE_SCREEN_HEIGHT_FIELD_NUMBER = 30;
  private int deviceScreenHeight_;
  /**
   * <pre>
   * 设备屏幕高度,screenheight
   * </pre>
   *
   * <code>int32 device_screen_height = 30;</code>
   * @return The deviceScreenHeight.
   */
  public int getDeviceScreenHeight() {
    return deviceScreenHeight_;
  }
  /**
   * <pre>
   * 设备屏幕高度,screenheight
   * </pre>
   *
   * <code>int32 device_screen_height = 30;</code>
   * @param value The deviceScreenHeight to set.
   */
  private void setDeviceScreenHeight(int value) {

    deviceScreenHeight_ = value;
  }
  /**
   * <pre>
   * 设备屏幕高度,screenheight
   * </pre>
   *
   * <code>int32 device_screen_height = 30;</code>
   */
  private void clearDeviceScreenHeight() {

    deviceScreenHeight_ = 0;
  }

  public static final int DEVICE_SCREEN_WIDTH_FIELD_NUMBER = 31;
  private int deviceScreenWidth_;
  /**
   * <pre>
   * 设备屏幕宽度,screenwidth
   * </pre>
   *
   * <code>int32 device_screen_width = 31;</code>
   * @return The deviceScreenWidth.
   */
  public int getDeviceScreenWidth() {
    return deviceScreenWidth_;
  }
  /**
   * <pre>
   * 设备屏幕宽度,screenwidth
   * </pre>
   *
   * <code>int32 device_screen_width = 31;</code>
   * @param value The deviceScreenWidth to set.
   */
  private void setDeviceScreenWidth(int value) {

    deviceScreenWidth_ = value;
  }
  /**
   * <pre>
   * 设备屏幕宽度,screenwidth
   * </pre>
   *
   * <code>int32 device_screen_width = 31;</code>
   */
  private void clearDeviceScreenWidth() {

    deviceScreenWidth_ = 0;
  }

  public static final int FRAME_HEIGHT_FIELD_NUMBER = 28;
  private int frameHeight_;
  /**
   * <code>int32 frame_height = 28;</code>
   * @return The frameHeight.
   */
  public int getFrameHeight() {
    return frameHeight_;
  }
  /**
   * <code>int32 frame_height = 28;</code>
   * @param value The frameHeight to set.
   */
  private void setFrameHeight(int value) {

    frameHeight_ = value;
  }
  /**
   * <code>int32 frame_height = 28;</code>
   */
  private void clearFrameHeight() {

    frameHeight_ = 0;
  }

  public static final int FRAME_WIDTH_FIELD_NUMBER = 29;
  private int frameWidth_;
  /**
   * <code>int32 frame_width = 29;</code>
   * @return The frameWidth.
   */
  public int getFrameWidth() {
    return frameWidth_;
  }
  /**
   * <code>int32 frame_width = 29;</code>
   * @param value The frameWidth to set.
   */
  private void setFrameWidth(int value) {

    frameWidth_ = value;
  }
  /**
   * <code>int32 frame_width = 29;</code>
   */
  private void clearFrameWidth() {

    frameWidth_ = 0;
  }

  public static final int GDPR_FIELD_NUMBER = 36;
  private boolean gdpr_;
  /**
   * <code>bool gdpr = 36;</code>
   * @return The gdpr.
   */
  public boolean getGdpr() {
    return gdpr_;
  }
  /**
   * <code>bool gdpr = 36;</code>
   * @param value The gdpr to set.
   */
  private void setGdpr(boolean value) {
      gdpr_ = value;
  }
  /**
   * <code>bool gdpr = 36;</code>
   */
  private void clearGdpr() {

    gdpr_ = false;
  }

  public static final int PAGE_URL_FIELD_NUMBER = 8;
  private String pageUrl_;
  /**
   * <code>string page_url = 8;</code>
   * @return The pageUrl.
   */
  public String getPageUrl() {
    return pageUrl_;
  }
  /**
   * <code>string page_url = 8;</code>
   * @return The bytes for pageUrl.
   */
  public ByteString
      getPageUrlBytes() {
    return ByteString.copyFromUtf8(pageUrl_);
  }
  /**
   * <code>string page_url = 8;</code>
   * @param value The pageUrl to set.
   */
  private void setPageUrl(
      String value) {
    value.getClass();
  
    pageUrl_ = value;
  }
  /**
   * <code>string page_url = 8;</code>
   */
  private void clearPageUrl() {

    pageUrl_ = getDefaultInstance().getPageUrl();
  }
  /**
   * <code>string page_url = 8;</code>
   * @param value The bytes for pageUrl to set.
   */
  private void setPageUrlBytes(
      ByteString value) {
    pageUrl_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int PLACEMENT_CONTEXT_FIELD_NUMBER = 24;
  private int placementContext_;
  /**
   * <pre>
   * PlacementContext
   * </pre>
   *
   * <code>.PlacementContext placement_context = 24;</code>
   */
  public int getPlacementContextValue() {
    return placementContext_;
  }
  /**
   * <pre>
   * PlacementContext
   * </pre>
   *
   * <code>.PlacementContext placement_context = 24;</code>
   */
  public com.zalnenor.android.min.PlacementContext2 getPlacementContext() {
    com.zalnenor.android.min.PlacementContext2 result = com.zalnenor.android.min.PlacementContext2.forNumber(placementContext_);
    return result == null ? com.zalnenor.android.min.PlacementContext2.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * PlacementContext
   * </pre>
   *
   * <code>.PlacementContext placement_context = 24;</code>
   */
  private void setPlacementContextValue(int value) {
    placementContext_ = value;
  }
  /**
   * <pre>
   * PlacementContext
   * </pre>
   *
   * <code>.PlacementContext placement_context = 24;</code>
   */
  private void setPlacementContext(com.zalnenor.android.min.PlacementContext2 value) {
    value.getClass();
    placementContext_ = value.getNumber();
  }
  /**
   * <pre>
   * PlacementContext
   * </pre>
   *
   * <code>.PlacementContext placement_context = 24;</code>
   */
  private void clearPlacementContext() {
    placementContext_ = 0;
  }

  public static final int PLACEMENT_ID_FIELD_NUMBER = 9;
  private String placementId_;
  /**
   * <code>string placement_id = 9;</code>
   * @return The placementId.
   */
  public String getPlacementId() {
    return placementId_;
  }
  /**
   * <code>string placement_id = 9;</code>
   * @return The bytes for placementId.
   */
  public ByteString
      getPlacementIdBytes() {
    return ByteString.copyFromUtf8(placementId_);
  }
  /**
   * <code>string placement_id = 9;</code>
   * @param value The placementId to set.
   */
  private void setPlacementId(
      String value) {
    value.getClass();
  
    placementId_ = value;
  }
  /**
   * <code>string placement_id = 9;</code>
   */
  private void clearPlacementId() {

    placementId_ = getDefaultInstance().getPlacementId();
  }
  /**
   * <code>string placement_id = 9;</code>
   * @param value The bytes for placementId to set.
   */
  private void setPlacementIdBytes(
      ByteString value) {
    placementId_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int PREVIOUS_TAG_ID_FIELD_NUMBER = 10;
  private String previousTagId_;
  /**
   * <code>string previous_tag_id = 10;</code>
   * @return The previousTagId.
   */
  public String getPreviousTagId() {
    return previousTagId_;
  }
  /**
   * <code>string previous_tag_id = 10;</code>
   * @return The bytes for previousTagId.
   */
  public ByteString
      getPreviousTagIdBytes() {
    return ByteString.copyFromUtf8(previousTagId_);
  }
  /**
   * <code>string previous_tag_id = 10;</code>
   * @param value The previousTagId to set.
   */
  private void setPreviousTagId(
      String value) {
    value.getClass();
  
    previousTagId_ = value;
  }
  /**
   * <code>string previous_tag_id = 10;</code>
   */
  private void clearPreviousTagId() {

    previousTagId_ = getDefaultInstance().getPreviousTagId();
  }
  /**
   * <code>string previous_tag_id = 10;</code>
   * @param value The bytes for previousTagId to set.
   */
  private void setPreviousTagIdBytes(
      ByteString value) {
    previousTagId_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int PREVIOUS_TAG_SKIPPED_FIELD_NUMBER = 37;
  private boolean previousTagSkipped_;
  /**
   * <code>bool previous_tag_skipped = 37;</code>
   * @return The previousTagSkipped.
   */
  public boolean getPreviousTagSkipped() {
    return previousTagSkipped_;
  }
  /**
   * <code>bool previous_tag_skipped = 37;</code>
   * @param value The previousTagSkipped to set.
   */
  private void setPreviousTagSkipped(boolean value) {
      previousTagSkipped_ = value;
  }
  /**
   * <code>bool previous_tag_skipped = 37;</code>
   */
  private void clearPreviousTagSkipped() {

    previousTagSkipped_ = false;
  }

  public static final int PREVIOUS_TAG_SUCCESS_FIELD_NUMBER = 11;
  private boolean previousTagSuccess_;
  /**
   * <code>bool previous_tag_success = 11;</code>
   * @return The previousTagSuccess.
   */
  public boolean getPreviousTagSuccess() {
    return previousTagSuccess_;
  }
  /**
   * <code>bool previous_tag_success = 11;</code>
   * @param value The previousTagSuccess to set.
   */
  private void setPreviousTagSuccess(boolean value) {
      previousTagSuccess_ = value;
  }
  /**
   * <code>bool previous_tag_success = 11;</code>
   */
  private void clearPreviousTagSuccess() {

    previousTagSuccess_ = false;
  }

  public static final int PUBLISHER_ID_FIELD_NUMBER = 12;
  private String publisherId_;
  /**
   * <code>string publisher_id = 12;</code>
   * @return The publisherId.
   */
  public String getPublisherId() {
    return publisherId_;
  }
  /**
   * <code>string publisher_id = 12;</code>
   * @return The bytes for publisherId.
   */
  public ByteString
      getPublisherIdBytes() {
    return ByteString.copyFromUtf8(publisherId_);
  }
  /**
   * <code>string publisher_id = 12;</code>
   * @param value The publisherId to set.
   */
  private void setPublisherId(
      String value) {
    value.getClass();
  
    publisherId_ = value;
  }
  /**
   * <code>string publisher_id = 12;</code>
   */
  private void clearPublisherId() {

    publisherId_ = getDefaultInstance().getPublisherId();
  }
  /**
   * <code>string publisher_id = 12;</code>
   * @param value The bytes for publisherId to set.
   */
  private void setPublisherIdBytes(
      ByteString value) {
    publisherId_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int SDK_VERSION_FIELD_NUMBER = 13;
  private String sdkVersion_;
  /**
   * <code>string sdk_version = 13;</code>
   * @return The sdkVersion.
   */
  public String getSdkVersion() {
    return sdkVersion_;
  }
  /**
   * <code>string sdk_version = 13;</code>
   * @return The bytes for sdkVersion.
   */
  public ByteString
      getSdkVersionBytes() {
    return ByteString.copyFromUtf8(sdkVersion_);
  }
  /**
   * <code>string sdk_version = 13;</code>
   * @param value The sdkVersion to set.
   */
  private void setSdkVersion(
      String value) {
    value.getClass();
  
    sdkVersion_ = value;
  }
  /**
   * <code>string sdk_version = 13;</code>
   */
  private void clearSdkVersion() {

    sdkVersion_ = getDefaultInstance().getSdkVersion();
  }
  /**
   * <code>string sdk_version = 13;</code>
   * @param value The bytes for sdkVersion to set.
   */
  private void setSdkVersionBytes(
      ByteString value) {
    sdkVersion_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int SESSION_ID_FIELD_NUMBER = 15;
  private String sessionId_;
  /**
   * <code>string session_id = 15;</code>
   * @return The sessionId.
   */
  public String getSessionId() {
    return sessionId_;
  }
  /**
   * <code>string session_id = 15;</code>
   * @return The bytes for sessionId.
   */
  public ByteString
      getSessionIdBytes() {
    return ByteString.copyFromUtf8(sessionId_);
  }
  /**
   * <code>string session_id = 15;</code>
   * @param value The sessionId to set.
   */
  private void setSessionId(
      String value) {
    value.getClass();
  
    sessionId_ = value;
  }
  /**
   * <code>string session_id = 15;</code>
   */
  private void clearSessionId() {

    sessionId_ = getDefaultInstance().getSessionId();
  }
  /**
   * <code>string session_id = 15;</code>
   * @param value The bytes for sessionId to set.
   */
  private void setSessionIdBytes(
      ByteString value) {
    sessionId_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int APP_BUNDLE_ID_FIELD_NUMBER = 16;
  private String appBundleId_;
  /**
   * <code>string app_bundle_id = 16;</code>
   * @return The appBundleId.
   */
  public String getAppBundleId() {
    return appBundleId_;
  }
  /**
   * <code>string app_bundle_id = 16;</code>
   * @return The bytes for appBundleId.
   */
  public ByteString
      getAppBundleIdBytes() {
    return ByteString.copyFromUtf8(appBundleId_);
  }
  /**
   * <code>string app_bundle_id = 16;</code>
   * @param value The appBundleId to set.
   */
  private void setAppBundleId(
      String value) {
    value.getClass();
  
    appBundleId_ = value;
  }
  /**
   * <code>string app_bundle_id = 16;</code>
   */
  private void clearAppBundleId() {

    appBundleId_ = getDefaultInstance().getAppBundleId();
  }
  /**
   * <code>string app_bundle_id = 16;</code>
   * @param value The bytes for appBundleId to set.
   */
  private void setAppBundleIdBytes(
      ByteString value) {
    appBundleId_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int DEVICE_ADID_FIELD_NUMBER = 17;
  private String deviceAdid_;
  /**
   * <code>string device_adid = 17;</code>
   * @return The deviceAdid.
   */
  public String getDeviceAdid() {
    return deviceAdid_;
  }
  /**
   * <code>string device_adid = 17;</code>
   * @return The bytes for deviceAdid.
   */
  public ByteString
      getDeviceAdidBytes() {
    return ByteString.copyFromUtf8(deviceAdid_);
  }
  /**
   * <code>string device_adid = 17;</code>
   * @param value The deviceAdid to set.
   */
  private void setDeviceAdid(
      String value) {
    value.getClass();
  
    deviceAdid_ = value;
  }
  /**
   * <code>string device_adid = 17;</code>
   */
  private void clearDeviceAdid() {

    deviceAdid_ = getDefaultInstance().getDeviceAdid();
  }
  /**
   * <code>string device_adid = 17;</code>
   * @param value The bytes for deviceAdid to set.
   */
  private void setDeviceAdidBytes(
      ByteString value) {
    deviceAdid_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int APP_HYBRID_FIELD_NUMBER = 18;
  private boolean appHybrid_;
  /**
   * <code>bool app_hybrid = 18;</code>
   * @return The appHybrid.
   */
  public boolean getAppHybrid() {
    return appHybrid_;
  }
  /**
   * <code>bool app_hybrid = 18;</code>
   * @param value The appHybrid to set.
   */
  private void setAppHybrid(boolean value) {
      appHybrid_ = value;
  }
  /**
   * <code>bool app_hybrid = 18;</code>
   */
  private void clearAppHybrid() {

    appHybrid_ = false;
  }

  public static final int APP_NAME_FIELD_NUMBER = 19;
  private String appName_;
  /**
   * <code>string app_name = 19;</code>
   * @return The appName.
   */
  public String getAppName() {
    return appName_;
  }
  /**
   * <code>string app_name = 19;</code>
   * @return The bytes for appName.
   */
  public ByteString
      getAppNameBytes() {
    return ByteString.copyFromUtf8(appName_);
  }
  /**
   * <code>string app_name = 19;</code>
   * @param value The appName to set.
   */
  private void setAppName(
      String value) {
    value.getClass();
  
    appName_ = value;
  }
  /**
   * <code>string app_name = 19;</code>
   */
  private void clearAppName() {

    appName_ = getDefaultInstance().getAppName();
  }
  /**
   * <code>string app_name = 19;</code>
   * @param value The bytes for appName to set.
   */
  private void setAppNameBytes(
      ByteString value) {
    appName_ = ByteStringConverter.toUtf8(value, value);

  }

  public static final int DEVICE_PLATFORM_FIELD_NUMBER = 20;
  private int devicePlatform_;
  /**
   * <code>.DevicePlatform device_platform = 20;</code>
   */
  public int getDevicePlatformValue() {
    return devicePlatform_;
  }
  /**
   * <code>.DevicePlatform device_platform = 20;</code>
   */
  public com.zalnenor.android.min.DevicePlatform getDevicePlatform() {
    com.zalnenor.android.min.DevicePlatform result = com.zalnenor.android.min.DevicePlatform.forNumber(devicePlatform_);
    return result == null ? com.zalnenor.android.min.DevicePlatform.UNRECOGNIZED : result;
  }
  /**
   * <code>.DevicePlatform device_platform = 20;</code>
   */
  private void setDevicePlatformValue(int value) {
    devicePlatform_ = value;
  }
  /**
   * <code>.DevicePlatform device_platform = 20;</code>
   */
  private void setDevicePlatform(com.zalnenor.android.min.DevicePlatform value) {
    value.getClass();
    devicePlatform_ = value.getNumber();
  }
  /**
   * <code>.DevicePlatform device_platform = 20;</code>
   */
  private void clearDevicePlatform() {
    devicePlatform_ = 0;
  }

  public static Tags$GetWebTagRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Tags$GetWebTagRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Tags$GetWebTagRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Tags$GetWebTagRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Tags$GetWebTagRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Tags$GetWebTagRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Tags$GetWebTagRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Tags$GetWebTagRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Tags$GetWebTagRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Tags$GetWebTagRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Tags$GetWebTagRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Tags$GetWebTagRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Tags$GetWebTagRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GetWebTagRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Tags$GetWebTagRequest, Builder> implements
      MessageLiteOrBuilder {
    public Builder(int i) {
      this();
    }

    // Construct using Tags$GetWebTagRequest.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Tags$GetWebTagRequest();
      }
      case NEW_BUILDER: {
        return new Builder(0);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "adType_",
            "autoreload_",
            "browserFingerprint_",
            "customParameters_",
            Tags$GetWebTagRequest.CustomParametersEntryHolder.customParametersDefaultEntry,
            "customUserAge_",
            "customUserGender_",
            "customUserId_",
            "pageUrl_",
            "placementId_",
            "previousTagId_",
            "previousTagSuccess_",
            "publisherId_",
            "sdkVersion_",
            "clientRequestCycleId_",
            "sessionId_",
            "appBundleId_",
            "deviceAdid_",
            "appHybrid_",
            "appName_",
            "devicePlatform_",
            "connectivity_",
            "placementContext_",
            "frameHeight_",
            "frameWidth_",
            "deviceScreenHeight_",
            "deviceScreenWidth_",
            "deviceOrientation_",
            "deviceLimitAdTracking_",
            "consentIabtcf_",
            "gdpr_",
            "previousTagSkipped_",
          };
          String info =
              "\u0000\u001f\u0000\u0000\u0001%\u001f\u0001\u0000\u0000\u0001\f\u0002\u0007\u0003\u0208"
              + "\u00042\u0005\u0004\u0006\f\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0007\f\u0208\r"
              + "\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0007\u0013\u0208\u0014\f"
              + "\u0015\u0004\u0018\f\u001c\u0004\u001d\u0004\u001e\u0004\u001f\u0004!\f\"\u0007#\u0208"
              + "$\u0007%\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Tags$GetWebTagRequest> parser = PARSER;
        if (parser == null) {
          synchronized (Tags$GetWebTagRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Tags$GetWebTagRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Tags$GetWebTagRequest DEFAULT_INSTANCE;
  static {
    Tags$GetWebTagRequest defaultInstance = new Tags$GetWebTagRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Tags$GetWebTagRequest.class, defaultInstance);
  }

  public static Tags$GetWebTagRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Tags$GetWebTagRequest> PARSER;

  public static Parser<Tags$GetWebTagRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
