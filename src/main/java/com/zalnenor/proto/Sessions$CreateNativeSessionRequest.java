package com.zalnenor.proto;

import com.zalnenor.android.min.CustomUserGender;
import com.zalnenor.android.min.DeviceFormat;
import com.zalnenor.android.min.DevicePlatform;
import com.zalnenor.android.min.VerificationService;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import com.zalnenor.android.min.ByteStringConverter;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class Sessions$CreateNativeSessionRequest extends GeneratedMessageLite<Sessions$CreateNativeSessionRequest, Sessions$CreateNativeSessionRequest.CreateNativeSessionRequestBuilder> implements MessageLiteOrBuilder {
    public static final int APP_BUNDLE_ID_FIELD_NUMBER = 1;
    public static final int APP_NAME_FIELD_NUMBER = 2;
    public static final int APP_VERSION_CODE_FIELD_NUMBER = 28;
    public static final int APP_VERSION_FIELD_NUMBER = 27;
    private static final Sessions$CreateNativeSessionRequest DEFAULT_INSTANCE;
    public static final int CUSTOM_USER_AGE_FIELD_NUMBER = 15;
    public static final int CUSTOM_USER_GENDER_FIELD_NUMBER = 16;
    public static final int CUSTOM_USER_ID_FIELD_NUMBER = 17;
    public static final int DEVICE_ANDROID_ID_FIELD_NUMBER = 18;
    public static final int DEVICE_APPLE_IDFA_FIELD_NUMBER = 3;
    public static final int DEVICE_FORMAT_FIELD_NUMBER = 4;
    public static final int DEVICE_GOOGLE_ADID_FIELD_NUMBER = 5;
    public static final int DEVICE_IOS_ID_FIELD_NUMBER = 32;
    public static final int DEVICE_LANGUAGES_FIELD_NUMBER = 6;
    public static final int DEVICE_LIMIT_AD_TRACKING_FIELD_NUMBER = 38;
    public static final int DEVICE_MODEL_ID_FIELD_NUMBER = 23;
    public static final int DEVICE_MODEL_NAME_FIELD_NUMBER = 24;
    public static final int DEVICE_OS_VERSION_FIELD_NUMBER = 7;
    public static final int DEVICE_PLATFORM_FIELD_NUMBER = 8;
    public static final int DEVICE_SCREEN_HEIGHT_FIELD_NUMBER = 34;
    public static final int DEVICE_SCREEN_WIDTH_FIELD_NUMBER = 35;
    public static final int INSTALL_UUID_FIELD_NUMBER = 9;
    public static final int MEDIA_MIMES_FIELD_NUMBER = 37;
    private static volatile Parser<Sessions$CreateNativeSessionRequest> PARSER;
    public static final int PREVIOUS_SESSION_ID_FIELD_NUMBER = 12;
    public static final int PUBLISHER_ID_FIELD_NUMBER = 13;
    public static final int SDK_VERSION_FIELD_NUMBER = 14;
    public static final int SIM_CARRIER_HNI_FIELD_NUMBER = 20;
    public static final int SIM_CARRIER_NAME_FIELD_NUMBER = 21;
    public static final int SIM_IMEI_FIELD_NUMBER = 22;
    public static final int SIM_PHONE_NUMBER_FIELD_NUMBER = 29;
    public static final int USER_AGENT_NATIVE_FIELD_NUMBER = 30;
    public static final int USER_AGENT_WEBVIEW_FIELD_NUMBER = 31;
    public static final int USER_FACEBOOK_ID_FIELD_NUMBER = 19;
    public static final int USER_GOOGLE_EMAIL_FIELD_NUMBER = 33;
    public static final int VAST_EXTENSIONS_FIELD_NUMBER = 39;
    public static final int VAST_VERSION_MAX_FIELD_NUMBER = 40;
    public static final int VAST_VERSION_MIN_FIELD_NUMBER = 41;
    private static final Internal.ListAdapter.Converter<Integer, VerificationService> verificationServices_converter_;
    public static final int VERIFICATION_SERVICES_FIELD_NUMBER = 36;
    public static final int VPAID_FIELD_NUMBER = 42;
    public static final int WLAN_BSSID_FIELD_NUMBER = 25;
    public static final int WLAN_SSID_FIELD_NUMBER = 26;
    private int customUserAge_;
    private int customUserGender_;
    private int deviceFormat_;
    private boolean deviceLimitAdTracking_;
    private int devicePlatform_;
    private int deviceScreenHeight_;
    private int deviceScreenWidth_;
    private int verificationServicesMemoizedSerializedSize;
    private boolean vpaid_;
    private String appBundleId_ = "";
    private String appName_ = "";
    private String appVersion_ = "";
    private String appVersionCode_ = "";
    private String customUserId_ = "";
    private String deviceAndroidId_ = "";
    private String deviceAppleIdfa_ = "";
    private String deviceGoogleAdid_ = "";
    private String deviceIosId_ = "";
    private Internal.ProtobufList<String> deviceLanguages_ = emptyProtobufList();
    private String deviceModelId_ = "";
    private String deviceModelName_ = "";
    private String deviceOsVersion_ = "";
    private String installUuid_ = "";
    private Internal.ProtobufList<String> mediaMimes_ = emptyProtobufList();
    private String previousSessionId_ = "";
    private String publisherId_ = "";
    private String sdkVersion_ = "";
    private String simCarrierHni_ = "";
    private String simCarrierName_ = "";
    private String simImei_ = "";
    private String simPhoneNumber_ = "";
    private String userAgentNative_ = "";
    private String userAgentWebview_ = "";
    private String userFacebookId_ = "";
    private String userGoogleEmail_ = "";
    private Internal.ProtobufList<String> vastExtensions_ = emptyProtobufList();
    private String vastVersionMax_ = "";
    private String vastVersionMin_ = "";
    private Internal.IntList verificationServices_ = emptyIntList();
    private String wlanBssid_ = "";
    private String wlanSsid_ = "";

    public static final class CreateNativeSessionRequestBuilder extends Builder<Sessions$CreateNativeSessionRequest, CreateNativeSessionRequestBuilder> implements MessageLiteOrBuilder {
        public CreateNativeSessionRequestBuilder(int i) {
            this();
        }

        public final void setCustomUserAge(int i) {
            copyOnWrite();
            instance.setCustomUserAge(i);
        }

        public final void addOpenMeasurementVerification() {
            VerificationService verificationService = VerificationService.VerificationServiceOpenMeasurement;
            copyOnWrite();
            instance.addVerificationServices(verificationService);
        }

        public final void setAndroidPlatform() {
            DevicePlatform devicePlatform = DevicePlatform.DevicePlatformAndroid;
            copyOnWrite();
            instance.setDevicePlatform(devicePlatform);
        }

        public final CreateNativeSessionRequestBuilder setAppVersion(String str) {
            copyOnWrite();
            instance.setAppVersion(str);
            return this;
        }

        public final void setAppVersionCode(String str) {
            copyOnWrite();
            instance.setAppVersionCode(str);
        }

        public final CreateNativeSessionRequestBuilder setCustomUserId(String str) {
            copyOnWrite();
            instance.setCustomUserId(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setDeviceAndroidId(String str) {
            copyOnWrite();
            instance.setDeviceAndroidId(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setDeviceGoogleAdid(String str) {
            copyOnWrite();
            instance.setDeviceGoogleAdid(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setDeviceModelId(String str) {
            copyOnWrite();
            instance.setDeviceModelId(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setDeviceModelName(String str) {
            copyOnWrite();
            instance.setDeviceModelName(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setDeviceOsVersion(String str) {
            copyOnWrite();
            instance.setDeviceOsVersion(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setInstallUuid(String str) {
            copyOnWrite();
            instance.setInstallUuid(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setPreviousSessionId(String str) {
            copyOnWrite();
            instance.setPreviousSessionId(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setPublisherId(String str) {
            copyOnWrite();
            instance.setPublisherId(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setSdkVersion(String str) {
            copyOnWrite();
            instance.setSdkVersion(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setUserAgentNative(String str) {
            copyOnWrite();
            instance.setUserAgentNative(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setUserAgentWebview(String str) {
            copyOnWrite();
            instance.setUserAgentWebview(str);
            return this;
        }

        public CreateNativeSessionRequestBuilder() {
            super(Sessions$CreateNativeSessionRequest.DEFAULT_INSTANCE);
        }

        public final void setCustomUserGender(CustomUserGender customUserGender) {
            copyOnWrite();
            instance.setCustomUserGender(customUserGender);
        }

        // Highest VAST version the SDK accepts.
        public final void setSupportedVastVersionMax() {
            copyOnWrite();
            instance.setVastVersionMax("4.2");
        }

        // Lowest VAST version the SDK accepts.
        public final void setSupportedVastVersionMin() {
            copyOnWrite();
            instance.setVastVersionMin("2.0");
        }

        public final void enableVpaid() {
            copyOnWrite();
            instance.setVpaid(true);
        }

        public final CreateNativeSessionRequestBuilder setAppBundleId(String str) {
            copyOnWrite();
            instance.setAppBundleId(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setAppName(String str) {
            copyOnWrite();
            instance.setAppName(str);
            return this;
        }

        public final CreateNativeSessionRequestBuilder setDeviceFormat(DeviceFormat deviceFormat) {
            copyOnWrite();
            instance.setDeviceFormat(deviceFormat);
            return this;
        }

        public final void setDeviceScreenHeight(int i) {
            copyOnWrite();
            instance.setDeviceScreenHeight(i);
        }

        public final void setDeviceScreenWidth(int i) {
            copyOnWrite();
            instance.setDeviceScreenWidth(i);
        }

        public final CreateNativeSessionRequestBuilder addDeviceLanguages(String str) {
            copyOnWrite();
            instance.addDeviceLanguages(str);
            return this;
        }

        public final void setDeviceLimitAdTracking(boolean z) {
            copyOnWrite();
            instance.setDeviceLimitAdTracking(z);
        }

        public final void addAllMediaMimes(List<String> list) {
            copyOnWrite();
            instance.addAllMediaMimes(list);
        }

        public final void addAdVerificationsExtension() {
            copyOnWrite();
            instance.addVastExtensions("AdVerifications");
        }
    }

    private void addAllDeviceLanguages(Iterable<String> iterable) {
        ensureDeviceLanguagesIsMutable();
        AbstractMessageLite.addAll(iterable, this.deviceLanguages_);
    }

    private void addAllMediaMimes(Iterable<String> iterable) {
        ensureMediaMimesIsMutable();
        AbstractMessageLite.addAll(iterable, this.mediaMimes_);
    }

    private void addAllVastExtensions(Iterable<String> iterable) {
        ensureVastExtensionsIsMutable();
        AbstractMessageLite.addAll(iterable, this.vastExtensions_);
    }

    private void addAllVerificationServices(Iterable<? extends VerificationService> iterable) {
        ensureVerificationServicesIsMutable();
        for (VerificationService verificationService : iterable) {
            this.verificationServices_.addInt(verificationService.getNumber());
        }
    }

    private void addAllVerificationServicesValue(Iterable<Integer> iterable) {
        ensureVerificationServicesIsMutable();
        for (Integer num : iterable) {
            int intValue = num.intValue();
            this.verificationServices_.addInt(intValue);
        }
    }

    private void addDeviceLanguages(String str) {
        Objects.requireNonNull(str);
        ensureDeviceLanguagesIsMutable();
        this.deviceLanguages_.add(str);
    }

    private void addDeviceLanguagesBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureDeviceLanguagesIsMutable();
        this.deviceLanguages_.add(byteString.toStringUtf8());
    }

    private void addMediaMimes(String str) {
        Objects.requireNonNull(str);
        ensureMediaMimesIsMutable();
        this.mediaMimes_.add(str);
    }

    private void addMediaMimesBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureMediaMimesIsMutable();
        this.mediaMimes_.add(byteString.toStringUtf8());
    }

    private void addVastExtensions(String str) {
        Objects.requireNonNull(str);
        ensureVastExtensionsIsMutable();
        this.vastExtensions_.add(str);
    }

    private void addVastExtensionsBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureVastExtensionsIsMutable();
        this.vastExtensions_.add(byteString.toStringUtf8());
    }

    private void addVerificationServices(VerificationService verificationService) {
        Objects.requireNonNull(verificationService);
        ensureVerificationServicesIsMutable();
        this.verificationServices_.addInt(verificationService.getNumber());
    }

    private void addVerificationServicesValue(int i) {
        ensureVerificationServicesIsMutable();
        this.verificationServices_.addInt(i);
    }

    private void clearAppBundleId() {
        this.appBundleId_ = getDefaultInstance().getAppBundleId();
    }

    private void clearAppName() {
        this.appName_ = getDefaultInstance().getAppName();
    }

    private void clearAppVersion() {
        this.appVersion_ = getDefaultInstance().getAppVersion();
    }

    private void clearAppVersionCode() {
        this.appVersionCode_ = getDefaultInstance().getAppVersionCode();
    }

    private void clearCustomUserAge() {
        this.customUserAge_ = 0;
    }

    private void clearCustomUserGender() {
        this.customUserGender_ = 0;
    }

    private void clearCustomUserId() {
        this.customUserId_ = getDefaultInstance().getCustomUserId();
    }

    private void clearDeviceAndroidId() {
        this.deviceAndroidId_ = getDefaultInstance().getDeviceAndroidId();
    }

    private void clearDeviceAppleIdfa() {
        this.deviceAppleIdfa_ = getDefaultInstance().getDeviceAppleIdfa();
    }

    private void clearDeviceFormat() {
        this.deviceFormat_ = 0;
    }

    private void clearDeviceGoogleAdid() {
        this.deviceGoogleAdid_ = getDefaultInstance().getDeviceGoogleAdid();
    }

    private void clearDeviceIosId() {
        this.deviceIosId_ = getDefaultInstance().getDeviceIosId();
    }

    private void clearDeviceLanguages() {
        this.deviceLanguages_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearDeviceLimitAdTracking() {
        this.deviceLimitAdTracking_ = false;
    }

    private void clearDeviceModelId() {
        this.deviceModelId_ = getDefaultInstance().getDeviceModelId();
    }

    private void clearDeviceModelName() {
        this.deviceModelName_ = getDefaultInstance().getDeviceModelName();
    }

    private void clearDeviceOsVersion() {
        this.deviceOsVersion_ = getDefaultInstance().getDeviceOsVersion();
    }

    private void clearDevicePlatform() {
        this.devicePlatform_ = 0;
    }

    private void clearDeviceScreenHeight() {
        this.deviceScreenHeight_ = 0;
    }

    private void clearDeviceScreenWidth() {
        this.deviceScreenWidth_ = 0;
    }

    private void clearInstallUuid() {
        this.installUuid_ = getDefaultInstance().getInstallUuid();
    }

    private void clearMediaMimes() {
        this.mediaMimes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearPreviousSessionId() {
        this.previousSessionId_ = getDefaultInstance().getPreviousSessionId();
    }

    private void clearPublisherId() {
        this.publisherId_ = getDefaultInstance().getPublisherId();
    }

    private void clearSdkVersion() {
        this.sdkVersion_ = getDefaultInstance().getSdkVersion();
    }

    private void clearSimCarrierHni() {
        this.simCarrierHni_ = getDefaultInstance().getSimCarrierHni();
    }

    private void clearSimCarrierName() {
        this.simCarrierName_ = getDefaultInstance().getSimCarrierName();
    }

    private void clearSimImei() {
        this.simImei_ = getDefaultInstance().getSimImei();
    }

    private void clearSimPhoneNumber() {
        this.simPhoneNumber_ = getDefaultInstance().getSimPhoneNumber();
    }

    private void clearUserAgentNative() {
        this.userAgentNative_ = getDefaultInstance().getUserAgentNative();
    }

    private void clearUserAgentWebview() {
        this.userAgentWebview_ = getDefaultInstance().getUserAgentWebview();
    }

    private void clearUserFacebookId() {
        this.userFacebookId_ = getDefaultInstance().getUserFacebookId();
    }

    private void clearUserGoogleEmail() {
        this.userGoogleEmail_ = getDefaultInstance().getUserGoogleEmail();
    }

    private void clearVastExtensions() {
        this.vastExtensions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearVastVersionMax() {
        this.vastVersionMax_ = getDefaultInstance().getVastVersionMax();
    }

    private void clearVastVersionMin() {
        this.vastVersionMin_ = getDefaultInstance().getVastVersionMin();
    }

    private void clearVerificationServices() {
        this.verificationServices_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearVpaid() {
        this.vpaid_ = false;
    }

    private void clearWlanBssid() {
        this.wlanBssid_ = getDefaultInstance().getWlanBssid();
    }

    private void clearWlanSsid() {
        this.wlanSsid_ = getDefaultInstance().getWlanSsid();
    }

    private void ensureDeviceLanguagesIsMutable() {
        Internal.ProtobufList<String> protobufList = this.deviceLanguages_;
        if (!protobufList.isModifiable()) {
            this.deviceLanguages_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureMediaMimesIsMutable() {
        Internal.ProtobufList<String> protobufList = this.mediaMimes_;
        if (!protobufList.isModifiable()) {
            this.mediaMimes_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureVastExtensionsIsMutable() {
        Internal.ProtobufList<String> protobufList = this.vastExtensions_;
        if (!protobufList.isModifiable()) {
            this.vastExtensions_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureVerificationServicesIsMutable() {
        Internal.IntList intList = this.verificationServices_;
        if (!intList.isModifiable()) {
            this.verificationServices_ = GeneratedMessageLite.mutableCopy(intList);
        }
    }

    public static CreateNativeSessionRequestBuilder newBuilder() {
        return (CreateNativeSessionRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Sessions$CreateNativeSessionRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Sessions$CreateNativeSessionRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppBundleId(String str) {
        Objects.requireNonNull(str);
        this.appBundleId_ = str;
    }

    private void setAppBundleIdBytes(ByteString byteString) {
        this.appBundleId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setAppName(String str) {
        Objects.requireNonNull(str);
        this.appName_ = str;
    }

    private void setAppNameBytes(ByteString byteString) {
        this.appName_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setAppVersion(String str) {
        Objects.requireNonNull(str);
        this.appVersion_ = str;
    }

    private void setAppVersionBytes(ByteString byteString) {
        this.appVersion_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setAppVersionCode(String str) {
        Objects.requireNonNull(str);
        this.appVersionCode_ = str;
    }

    private void setAppVersionCodeBytes(ByteString byteString) {
        this.appVersionCode_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setCustomUserAge(int i) {
        this.customUserAge_ = i;
    }

    private void setCustomUserGender(CustomUserGender customUserGender2) {
        Objects.requireNonNull(customUserGender2);
        this.customUserGender_ = customUserGender2.getNumber();
    }

    private void setCustomUserGenderValue(int i) {
        this.customUserGender_ = i;
    }

    private void setCustomUserId(String str) {
        Objects.requireNonNull(str);
        this.customUserId_ = str;
    }

    private void setCustomUserIdBytes(ByteString byteString) {
        this.customUserId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setDeviceAndroidId(String str) {
        Objects.requireNonNull(str);
        this.deviceAndroidId_ = str;
    }

    private void setDeviceAndroidIdBytes(ByteString byteString) {
        this.deviceAndroidId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setDeviceAppleIdfa(String str) {
        Objects.requireNonNull(str);
        this.deviceAppleIdfa_ = str;
    }

    private void setDeviceAppleIdfaBytes(ByteString byteString) {
        this.deviceAppleIdfa_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setDeviceFormat(DeviceFormat deviceFormat2) {
        Objects.requireNonNull(deviceFormat2);
        this.deviceFormat_ = deviceFormat2.getNumber();
    }

    private void setDeviceFormatValue(int i) {
        this.deviceFormat_ = i;
    }

    private void setDeviceGoogleAdid(String str) {
        Objects.requireNonNull(str);
        this.deviceGoogleAdid_ = str;
    }

    private void setDeviceGoogleAdidBytes(ByteString byteString) {
        this.deviceGoogleAdid_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setDeviceIosId(String str) {
        Objects.requireNonNull(str);
        this.deviceIosId_ = str;
    }

    private void setDeviceIosIdBytes(ByteString byteString) {
        this.deviceIosId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setDeviceLanguages(int i, String str) {
        Objects.requireNonNull(str);
        ensureDeviceLanguagesIsMutable();
        this.deviceLanguages_.set(i, str);
    }

    private void setDeviceLimitAdTracking(boolean z) {
        this.deviceLimitAdTracking_ = z;
    }

    private void setDeviceModelId(String str) {
        Objects.requireNonNull(str);
        this.deviceModelId_ = str;
    }

    private void setDeviceModelIdBytes(ByteString byteString) {
        this.deviceModelId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setDeviceModelName(String str) {
        Objects.requireNonNull(str);
        this.deviceModelName_ = str;
    }

    private void setDeviceModelNameBytes(ByteString byteString) {
        this.deviceModelName_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setDeviceOsVersion(String str) {
        Objects.requireNonNull(str);
        this.deviceOsVersion_ = str;
    }

    private void setDeviceOsVersionBytes(ByteString byteString) {
        this.deviceOsVersion_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setDevicePlatform(DevicePlatform devicePlatform2) {
        Objects.requireNonNull(devicePlatform2);
        this.devicePlatform_ = devicePlatform2.getNumber();
    }

    private void setDevicePlatformValue(int i) {
        this.devicePlatform_ = i;
    }

    private void setDeviceScreenHeight(int i) {
        this.deviceScreenHeight_ = i;
    }

    private void setDeviceScreenWidth(int i) {
        this.deviceScreenWidth_ = i;
    }

    private void setInstallUuid(String str) {
        Objects.requireNonNull(str);
        this.installUuid_ = str;
    }

    private void setInstallUuidBytes(ByteString byteString) {
        this.installUuid_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setMediaMimes(int i, String str) {
        Objects.requireNonNull(str);
        ensureMediaMimesIsMutable();
        this.mediaMimes_.set(i, str);
    }

    private void setPreviousSessionId(String str) {
        Objects.requireNonNull(str);
        this.previousSessionId_ = str;
    }

    private void setPreviousSessionIdBytes(ByteString byteString) {
        this.previousSessionId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setPublisherId(String str) {
        Objects.requireNonNull(str);
        this.publisherId_ = str;
    }

    private void setPublisherIdBytes(ByteString byteString) {
        this.publisherId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setSdkVersion(String str) {
        Objects.requireNonNull(str);
        this.sdkVersion_ = str;
    }

    private void setSdkVersionBytes(ByteString byteString) {
        this.sdkVersion_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setSimCarrierHni(String str) {
        Objects.requireNonNull(str);
        this.simCarrierHni_ = str;
    }

    private void setSimCarrierHniBytes(ByteString byteString) {
        this.simCarrierHni_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setSimCarrierName(String str) {
        Objects.requireNonNull(str);
        this.simCarrierName_ = str;
    }

    private void setSimCarrierNameBytes(ByteString byteString) {
        this.simCarrierName_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setSimImei(String str) {
        Objects.requireNonNull(str);
        this.simImei_ = str;
    }

    private void setSimImeiBytes(ByteString byteString) {
        this.simImei_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setSimPhoneNumber(String str) {
        Objects.requireNonNull(str);
        this.simPhoneNumber_ = str;
    }

    private void setSimPhoneNumberBytes(ByteString byteString) {
        this.simPhoneNumber_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setUserAgentNative(String str) {
        Objects.requireNonNull(str);
        this.userAgentNative_ = str;
    }

    private void setUserAgentNativeBytes(ByteString byteString) {
        this.userAgentNative_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setUserAgentWebview(String str) {
        Objects.requireNonNull(str);
        this.userAgentWebview_ = str;
    }

    private void setUserAgentWebviewBytes(ByteString byteString) {
        this.userAgentWebview_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setUserFacebookId(String str) {
        Objects.requireNonNull(str);
        this.userFacebookId_ = str;
    }

    private void setUserFacebookIdBytes(ByteString byteString) {
        this.userFacebookId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setUserGoogleEmail(String str) {
        Objects.requireNonNull(str);
        this.userGoogleEmail_ = str;
    }

    private void setUserGoogleEmailBytes(ByteString byteString) {
        this.userGoogleEmail_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setVastExtensions(int i, String str) {
        Objects.requireNonNull(str);
        ensureVastExtensionsIsMutable();
        this.vastExtensions_.set(i, str);
    }

    private void setVastVersionMax(String str) {
        Objects.requireNonNull(str);
        this.vastVersionMax_ = str;
    }

    private void setVastVersionMaxBytes(ByteString byteString) {
        this.vastVersionMax_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setVastVersionMin(String str) {
        Objects.requireNonNull(str);
        this.vastVersionMin_ = str;
    }

    private void setVastVersionMinBytes(ByteString byteString) {
        this.vastVersionMin_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setVerificationServices(int i, VerificationService verificationService) {
        Objects.requireNonNull(verificationService);
        ensureVerificationServicesIsMutable();
        this.verificationServices_.setInt(i, verificationService.getNumber());
    }

    private void setVerificationServicesValue(int i, int i2) {
        ensureVerificationServicesIsMutable();
        this.verificationServices_.setInt(i, i2);
    }

    private void setVpaid(boolean z) {
        this.vpaid_ = z;
    }

    private void setWlanBssid(String str) {
        Objects.requireNonNull(str);
        this.wlanBssid_ = str;
    }

    private void setWlanBssidBytes(ByteString byteString) {
        this.wlanBssid_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setWlanSsid(String str) {
        Objects.requireNonNull(str);
        this.wlanSsid_ = str;
    }

    private void setWlanSsidBytes(ByteString byteString) {
        this.wlanSsid_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Sessions$CreateNativeSessionRequest();
            case NEW_BUILDER:
                return new CreateNativeSessionRequestBuilder(0);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000(\u0000\u0000\u0001*(\u0000\u0004\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\u0208\u0006\u021a\u0007\u0208\b\f\t\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0004\u0010\f\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0208\u001f\u0208 \u0208!\u0208\"\u0004#\u0004$,%\u021a&\u0007'\u021a(\u0208)\u0208*\u0007", new Object[]{"appBundleId_", "appName_", "deviceAppleIdfa_", "deviceFormat_", "deviceGoogleAdid_", "deviceLanguages_", "deviceOsVersion_", "devicePlatform_", "installUuid_", "previousSessionId_", "publisherId_", "sdkVersion_", "customUserAge_", "customUserGender_", "customUserId_", "deviceAndroidId_", "userFacebookId_", "simCarrierHni_", "simCarrierName_", "simImei_", "deviceModelId_", "deviceModelName_", "wlanBssid_", "wlanSsid_", "appVersion_", "appVersionCode_", "simPhoneNumber_", "userAgentNative_", "userAgentWebview_", "deviceIosId_", "userGoogleEmail_", "deviceScreenHeight_", "deviceScreenWidth_", "verificationServices_", "mediaMimes_", "deviceLimitAdTracking_", "vastExtensions_", "vastVersionMax_", "vastVersionMin_", "vpaid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Sessions$CreateNativeSessionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Sessions$CreateNativeSessionRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getAppBundleId() {
        return this.appBundleId_;
    }

    public ByteString getAppBundleIdBytes() {
        return ByteString.copyFromUtf8(this.appBundleId_);
    }

    public String getAppName() {
        return this.appName_;
    }

    public ByteString getAppNameBytes() {
        return ByteString.copyFromUtf8(this.appName_);
    }

    public String getAppVersion() {
        return this.appVersion_;
    }

    public ByteString getAppVersionBytes() {
        return ByteString.copyFromUtf8(this.appVersion_);
    }

    public String getAppVersionCode() {
        return this.appVersionCode_;
    }

    public ByteString getAppVersionCodeBytes() {
        return ByteString.copyFromUtf8(this.appVersionCode_);
    }

    public int getCustomUserAge() {
        return this.customUserAge_;
    }

    public CustomUserGender getCustomUserGender() {
        switch (this.customUserGender_) {
            case 0:
                return CustomUserGender.UserGenderUnknown;
            case 1:
                return CustomUserGender.UserGenderFemale;
            case 2:
                return CustomUserGender.UserGenderMale;
            case 3:
                return CustomUserGender.UserGenderOther;
            default:
                return CustomUserGender.UNRECOGNIZED;
        }
    }

    public int getCustomUserGenderValue() {
        return this.customUserGender_;
    }

    public String getCustomUserId() {
        return this.customUserId_;
    }

    public ByteString getCustomUserIdBytes() {
        return ByteString.copyFromUtf8(this.customUserId_);
    }

    public String getDeviceAndroidId() {
        return this.deviceAndroidId_;
    }

    public ByteString getDeviceAndroidIdBytes() {
        return ByteString.copyFromUtf8(this.deviceAndroidId_);
    }

    public String getDeviceAppleIdfa() {
        return this.deviceAppleIdfa_;
    }

    public ByteString getDeviceAppleIdfaBytes() {
        return ByteString.copyFromUtf8(this.deviceAppleIdfa_);
    }

    public DeviceFormat getDeviceFormat() {
        switch (this.deviceFormat_) {
            case 0:
                return DeviceFormat.DeviceFormatUnknown;
            case 1:
                return DeviceFormat.DeviceFormatPhone;
            case 2:
                return DeviceFormat.DeviceFormatTablet;
            default:
                return DeviceFormat.UNRECOGNIZED;
        }
    }

    public int getDeviceFormatValue() {
        return this.deviceFormat_;
    }

    public String getDeviceGoogleAdid() {
        return this.deviceGoogleAdid_;
    }

    public ByteString getDeviceGoogleAdidBytes() {
        return ByteString.copyFromUtf8(this.deviceGoogleAdid_);
    }

    public String getDeviceIosId() {
        return this.deviceIosId_;
    }

    public ByteString getDeviceIosIdBytes() {
        return ByteString.copyFromUtf8(this.deviceIosId_);
    }

    public String getDeviceLanguages(int i) {
        return this.deviceLanguages_.get(i);
    }

    public ByteString getDeviceLanguagesBytes(int i) {
        return ByteString.copyFromUtf8(this.deviceLanguages_.get(i));
    }

    public int getDeviceLanguagesCount() {
        return this.deviceLanguages_.size();
    }

    public List<String> getDeviceLanguagesList() {
        return this.deviceLanguages_;
    }

    public boolean getDeviceLimitAdTracking() {
        return this.deviceLimitAdTracking_;
    }

    public String getDeviceModelId() {
        return this.deviceModelId_;
    }

    public ByteString getDeviceModelIdBytes() {
        return ByteString.copyFromUtf8(this.deviceModelId_);
    }

    public String getDeviceModelName() {
        return this.deviceModelName_;
    }

    public ByteString getDeviceModelNameBytes() {
        return ByteString.copyFromUtf8(this.deviceModelName_);
    }

    public String getDeviceOsVersion() {
        return this.deviceOsVersion_;
    }

    public ByteString getDeviceOsVersionBytes() {
        return ByteString.copyFromUtf8(this.deviceOsVersion_);
    }

    public DevicePlatform getDevicePlatform() {
        DevicePlatform forNumber = DevicePlatform.forNumber(this.devicePlatform_);
        return forNumber == null ? DevicePlatform.UNRECOGNIZED : forNumber;
    }

    public int getDevicePlatformValue() {
        return this.devicePlatform_;
    }

    public int getDeviceScreenHeight() {
        return this.deviceScreenHeight_;
    }

    public int getDeviceScreenWidth() {
        return this.deviceScreenWidth_;
    }

    public String getInstallUuid() {
        return this.installUuid_;
    }

    public ByteString getInstallUuidBytes() {
        return ByteString.copyFromUtf8(this.installUuid_);
    }

    public String getMediaMimes(int i) {
        return this.mediaMimes_.get(i);
    }

    public ByteString getMediaMimesBytes(int i) {
        return ByteString.copyFromUtf8(this.mediaMimes_.get(i));
    }

    public int getMediaMimesCount() {
        return this.mediaMimes_.size();
    }

    public List<String> getMediaMimesList() {
        return this.mediaMimes_;
    }

    public String getPreviousSessionId() {
        return this.previousSessionId_;
    }

    public ByteString getPreviousSessionIdBytes() {
        return ByteString.copyFromUtf8(this.previousSessionId_);
    }

    public String getPublisherId() {
        return this.publisherId_;
    }

    public ByteString getPublisherIdBytes() {
        return ByteString.copyFromUtf8(this.publisherId_);
    }

    public String getSdkVersion() {
        return this.sdkVersion_;
    }

    public ByteString getSdkVersionBytes() {
        return ByteString.copyFromUtf8(this.sdkVersion_);
    }

    public String getSimCarrierHni() {
        return this.simCarrierHni_;
    }

    public ByteString getSimCarrierHniBytes() {
        return ByteString.copyFromUtf8(this.simCarrierHni_);
    }

    public String getSimCarrierName() {
        return this.simCarrierName_;
    }

    public ByteString getSimCarrierNameBytes() {
        return ByteString.copyFromUtf8(this.simCarrierName_);
    }

    public String getSimImei() {
        return this.simImei_;
    }

    public ByteString getSimImeiBytes() {
        return ByteString.copyFromUtf8(this.simImei_);
    }

    public String getSimPhoneNumber() {
        return this.simPhoneNumber_;
    }

    public ByteString getSimPhoneNumberBytes() {
        return ByteString.copyFromUtf8(this.simPhoneNumber_);
    }

    public String getUserAgentNative() {
        return this.userAgentNative_;
    }

    public ByteString getUserAgentNativeBytes() {
        return ByteString.copyFromUtf8(this.userAgentNative_);
    }

    public String getUserAgentWebview() {
        return this.userAgentWebview_;
    }

    public ByteString getUserAgentWebviewBytes() {
        return ByteString.copyFromUtf8(this.userAgentWebview_);
    }

    public String getUserFacebookId() {
        return this.userFacebookId_;
    }

    public ByteString getUserFacebookIdBytes() {
        return ByteString.copyFromUtf8(this.userFacebookId_);
    }

    public String getUserGoogleEmail() {
        return this.userGoogleEmail_;
    }

    public ByteString getUserGoogleEmailBytes() {
        return ByteString.copyFromUtf8(this.userGoogleEmail_);
    }

    public String getVastExtensions(int i) {
        return this.vastExtensions_.get(i);
    }

    public ByteString getVastExtensionsBytes(int i) {
        return ByteString.copyFromUtf8(this.vastExtensions_.get(i));
    }

    public int getVastExtensionsCount() {
        return this.vastExtensions_.size();
    }

    public List<String> getVastExtensionsList() {
        return this.vastExtensions_;
    }

    public String getVastVersionMax() {
        return this.vastVersionMax_;
    }

    public ByteString getVastVersionMaxBytes() {
        return ByteString.copyFromUtf8(this.vastVersionMax_);
    }

    public String getVastVersionMin() {
        return this.vastVersionMin_;
    }

    public ByteString getVastVersionMinBytes() {
        return ByteString.copyFromUtf8(this.vastVersionMin_);
    }

    public VerificationService getVerificationServices(int i) {
        return verificationServices_converter_.convert(this.verificationServices_.getInt(i));
    }

    public int getVerificationServicesCount() {
        return this.verificationServices_.size();
    }

    public List<VerificationService> getVerificationServicesList() {
        return new Internal.ListAdapter<>(this.verificationServices_, verificationServices_converter_);
    }

    public int getVerificationServicesValue(int i) {
        return this.verificationServices_.getInt(i);
    }

    public List<Integer> getVerificationServicesValueList() {
        return this.verificationServices_;
    }

    public boolean getVpaid() {
        return this.vpaid_;
    }

    public String getWlanBssid() {
        return this.wlanBssid_;
    }

    public ByteString getWlanBssidBytes() {
        return ByteString.copyFromUtf8(this.wlanBssid_);
    }

    public String getWlanSsid() {
        return this.wlanSsid_;
    }

    public ByteString getWlanSsidBytes() {
        return ByteString.copyFromUtf8(this.wlanSsid_);
    }

    public static CreateNativeSessionRequestBuilder newBuilder(Sessions$CreateNativeSessionRequest sessions$CreateNativeSessionRequest) {
        return (CreateNativeSessionRequestBuilder) DEFAULT_INSTANCE.createBuilder(sessions$CreateNativeSessionRequest);
    }

    public static Sessions$CreateNativeSessionRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Sessions$CreateNativeSessionRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Sessions$CreateNativeSessionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Sessions$CreateNativeSessionRequest sessions$CreateNativeSessionRequest = new Sessions$CreateNativeSessionRequest();
        DEFAULT_INSTANCE = sessions$CreateNativeSessionRequest;
        GeneratedMessageLite.registerDefaultInstance(Sessions$CreateNativeSessionRequest.class, sessions$CreateNativeSessionRequest);
        verificationServices_converter_ = new Internal.ListAdapter.Converter<Integer, VerificationService>() {
            @Override // com.google.protobuf.Internal.ListAdapter.Converter
            public final VerificationService convert(Integer num) {
                switch (num) {
                    case 0:
                        return VerificationService.VerificationServiceUnknown;
                    case 1:
                        return VerificationService.VerificationServiceMoat;
                    case 2:
                        return VerificationService.VerificationServiceOpenMeasurement;
                    default:
                        return VerificationService.UNRECOGNIZED;
                }
            }
        };
    }

    private Sessions$CreateNativeSessionRequest() {
    }
}
