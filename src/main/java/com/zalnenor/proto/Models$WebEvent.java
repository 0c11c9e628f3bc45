package com.zalnenor.proto;

import com.zalnenor.android.min.AdMessageOrBuilder;
import com.zalnenor.android.min.AdType2;
import com.zalnenor.android.min.ByteStringConverter;
import com.zalnenor.android.min.CustomUserGender;
import com.zalnenor.android.min.DevicePlatform;
import com.zalnenor.android.min.ErrorReason;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Models$WebEvent extends GeneratedMessageLite<Models$WebEvent, Models$WebEvent.Builder> implements MessageLiteOrBuilder {
    public static final int AD_TYPE_FIELD_NUMBER = 1;
    public static final int APP_BUNDLE_ID_FIELD_NUMBER = 27;
    public static final int APP_HYBRID_FIELD_NUMBER = 29;
    public static final int APP_NAME_FIELD_NUMBER = 30;
    public static final int BROWSER_FINGERPRINT_FIELD_NUMBER = 2;
    public static final int CLIENT_CREATED_AT_FIELD_NUMBER = 34;
    public static final int CLIENT_REQUEST_CYCLE_ID_FIELD_NUMBER = 25;
    public static final int CONNECTIVITY_FIELD_NUMBER = 32;
    public static final int CONSENT_IABTCF_FIELD_NUMBER = 43;
    public static final int CREATIVE_DURATION_FIELD_NUMBER = 3;
    public static final int CUSTOM_LABEL_FIELD_NUMBER = 4;
    public static final int CUSTOM_PARAMETERS_FIELD_NUMBER = 5;
    public static final int CUSTOM_REVENUE_CURRENCY_FIELD_NUMBER = 7;
    public static final int CUSTOM_REVENUE_FIELD_NUMBER = 6;
    public static final int CUSTOM_USER_AGE_FIELD_NUMBER = 8;
    public static final int CUSTOM_USER_GENDER_FIELD_NUMBER = 9;
    public static final int CUSTOM_USER_ID_FIELD_NUMBER = 10;
    public static final int DEVICE_ADID_FIELD_NUMBER = 28;
    public static final int DEVICE_PLATFORM_FIELD_NUMBER = 31;
    public static final int ERROR_CAUSES_FIELD_NUMBER = 42;
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 11;
    public static final int ERROR_REASON_FIELD_NUMBER = 12;
    public static final int GDPR_FIELD_NUMBER = 44;
    public static final int HTTP_HEADERS_FIELD_NUMBER = 35;
    public static final int HTTP_STATUS_CODE_FIELD_NUMBER = 36;
    public static final int KLASS_FIELD_NUMBER = 13;
    public static final int MEDIA_FILE_TYPE_FIELD_NUMBER = 14;
    public static final int OFFSET_FIELD_NUMBER = 24;
    public static final int ORIGINAL_URL_FIELD_NUMBER = 37;
    public static final int PAGE_URL_FIELD_NUMBER = 15;
    private static volatile Parser<Models$WebEvent> PARSER = null;
    public static final int PAYLOAD_FIELD_NUMBER = 38;
    public static final int PLACEMENT_GROUP_ID_FIELD_NUMBER = 33;
    public static final int PLACEMENT_ID_FIELD_NUMBER = 16;
    public static final int PUBLISHER_ID_FIELD_NUMBER = 17;
    public static final int REPORTING_SHOULD_SAMPLE_FIELD_NUMBER = 41;
    public static final int REWIRED_KLASS_FIELD_NUMBER = 18;
    public static final int SDK_VERSION_FIELD_NUMBER = 19;
    public static final int SESSION_ID_FIELD_NUMBER = 26;
    public static final int TAG_ID_FIELD_NUMBER = 20;
    public static final int TAG_REQUEST_ID_FIELD_NUMBER = 21;
    public static final int TRACKER_KLASS_FIELD_NUMBER = 40;
    public static final int URL_FIELD_NUMBER = 39;
    public static final int VISIBLE_FIELD_NUMBER = 22;
    private static final Models$WebEvent DEFAULT_INSTANCE;
    private int adType_;
    private boolean appHybrid_;
    private long clientCreatedAt_;
    private int connectivity_;
    private int creativeDuration_;
    private int customRevenue_;
    private int customUserAge_;
    private int customUserGender_;
    private int devicePlatform_;
    private int errorReason_;
    private boolean gdpr_;
    private int httpStatusCode_;
    private int offset_;
    private boolean reportingShouldSample_;
    private boolean visible_;
    private String browserFingerprint_ = "";
    private String customLabel_ = "";
    private MapFieldLite<String, String> customParameters_ = MapFieldLite.emptyMapField();
    private String customRevenueCurrency_ = "";
    private String customUserId_ = "";
    private String errorMessage_ = "";
    private String klass_ = "";
    private String mediaFileType_ = "";
    private String pageUrl_ = "";
    private String placementId_ = "";
    private String publisherId_ = "";
    private String rewiredKlass_ = "";
    private String sdkVersion_ = "";
    private String tagId_ = "";
    private String tagRequestId_ = "";
    private String clientRequestCycleId_ = "";
    private String sessionId_ = "";
    private String appBundleId_ = "";
    private String deviceAdid_ = "";
    private String appName_ = "";
    private String placementGroupId_ = "";
    private MapFieldLite<String, Models$HttpHeadersValue> httpHeaders_ = MapFieldLite.emptyMapField();
    private String originalUrl_ = "";
    private String payload_ = "";
    private String url_ = "";
    private String trackerKlass_ = "";
    private Internal.ProtobufList<Models$ErrorCause> errorCauses_ = GeneratedMessageLite.emptyProtobufList();
    private String consentIabtcf_ = "";

    private Models$WebEvent() {
    }

    public static void access$31800(Models$WebEvent event, int i) {
        event.setAdTypeValue(i);
    }

    public static void access$31900(Models$WebEvent event, AdType2 adType) {
        event.setAdType(adType);
    }

    public static void access$32000(Models$WebEvent event) {
        event.clearAdType();
    }

    public static void access$32100(Models$WebEvent event, String s) {
        event.setAppBundleId(s);
    }

    public static void access$32200(Models$WebEvent event) {
        event.clearAppBundleId();
    }

    public static void access$32300(Models$WebEvent event, ByteString string) {
        event.setAppBundleIdBytes(string);
    }

    public static void access$32400(Models$WebEvent event, boolean z) {
        event.setAppHybrid(z);
    }

    public static void access$32500(Models$WebEvent event) {
        event.clearAppHybrid();
    }

    public static void access$32600(Models$WebEvent event, String s) {
        event.setAppName(s);
    }

    public static void access$32700(Models$WebEvent event) {
        event.clearAppName();
    }

    public static void access$32800(Models$WebEvent event, ByteString string) {
        event.setAppNameBytes(string);
    }

    public static void access$32900(Models$WebEvent event, String s) {
        event.setBrowserFingerprint(s);
    }

    public static void access$33000(Models$WebEvent event) {
        event.clearBrowserFingerprint();
    }

    public static void access$33100(Models$WebEvent event, ByteString string) {
        event.setBrowserFingerprintBytes(string);
    }

    public static void access$33200(Models$WebEvent event, long l) {
        event.setClientCreatedAt(l);
    }

    public static void access$33300(Models$WebEvent event) {
        event.clearClientCreatedAt();
    }

    public static void access$33400(Models$WebEvent event, String s) {
        event.setClientRequestCycleId(s);
    }

    public static void access$33500(Models$WebEvent event) {
        event.clearClientRequestCycleId();
    }

    public static void access$33600(Models$WebEvent event, ByteString string) {
        event.setClientRequestCycleIdBytes(string);
    }

    public static void access$33700(Models$WebEvent event, int i) {
        event.setConnectivity(i);
    }

    public static void access$33800(Models$WebEvent event) {
        event.clearConnectivity();
    }

    public static void access$33900(Models$WebEvent event, String s) {
        event.setConsentIabtcf(s);
    }

    public static void access$34000(Models$WebEvent event) {
        event.clearConsentIabtcf();
    }

    public static void access$34100(Models$WebEvent event, ByteString string) {
        event.setConsentIabtcfBytes(string);
    }

    public static void access$34200(Models$WebEvent event, int i) {
        event.setCreativeDuration(i);
    }

    public static void access$34300(Models$WebEvent event) {
        event.clearCreativeDuration();
    }

    public static void access$34400(Models$WebEvent event, String s) {
        event.setCustomLabel(s);
    }

    public static void access$34500(Models$WebEvent event) {
        event.clearCustomLabel();
    }

    public static void access$34600(Models$WebEvent event, ByteString string) {
        event.setCustomLabelBytes(string);
    }

    public static Map access$34700(Models$WebEvent event) {
        return event.getMutableCustomParametersMap();
    }

    public static void access$34800(Models$WebEvent event, int i) {
        event.setCustomRevenue(i);
    }

    public static void access$34900(Models$WebEvent event) {
        event.clearCustomRevenue();
    }

    public static void access$35000(Models$WebEvent event, String s) {
        event.setCustomRevenueCurrency(s);
    }

    public static void access$35100(Models$WebEvent event) {
        event.clearCustomRevenueCurrency();
    }

    public static void access$35200(Models$WebEvent event, ByteString string) {
        event.setCustomRevenueCurrencyBytes(string);
    }

    public static void access$35300(Models$WebEvent event, int i) {
        event.setCustomUserAge(i);
    }

    public static void access$35400(Models$WebEvent event) {
        event.clearCustomUserAge();
    }

    public static void access$35500(Models$WebEvent event, int i) {
        event.setCustomUserGenderValue(i);
    }

    public static void access$35600(Models$WebEvent event, CustomUserGender userGender) {
        event.setCustomUserGender(userGender);
    }

    public static void access$35700(Models$WebEvent event) {
        event.clearCustomUserGender();
    }

    public static void access$35800(Models$WebEvent event, String s) {
        event.setCustomUserId(s);
    }

    public static void access$35900(Models$WebEvent event) {
        event.clearCustomUserId();
    }

    public static void access$36000(Models$WebEvent event, ByteString string) {
        event.setCustomUserIdBytes(string);
    }

    public static void access$36100(Models$WebEvent event, String s) {
        event.setDeviceAdid(s);
    }

    public static void access$36200(Models$WebEvent event) {
        event.clearDeviceAdid();
    }

    public static void access$36300(Models$WebEvent event, ByteString string) {
        event.setDeviceAdidBytes(string);
    }

    public static void access$36400(Models$WebEvent event, int i) {
        event.setDevicePlatformValue(i);
    }

    public static void access$36500(Models$WebEvent event, DevicePlatform devicePlatform) {
        event.setDevicePlatform(devicePlatform);
    }

    public static void access$36600(Models$WebEvent event) {
        event.clearDevicePlatform();
    }

    public static void access$36700(Models$WebEvent event, int i, Models$ErrorCause cause) {
        event.setErrorCauses(i, cause);
    }

    public static void access$36800(Models$WebEvent event, int i, Models$ErrorCause.ErrorCauseBuilder builder) {
        event.setErrorCauses(i, builder);
    }

    public static void access$36900(Models$WebEvent event, Models$ErrorCause cause) {
        event.addErrorCauses(cause);
    }

    public static void access$37000(Models$WebEvent event, int i, Models$ErrorCause cause) {
        event.addErrorCauses(i, cause);
    }

    public static void access$37100(Models$WebEvent event, Models$ErrorCause.ErrorCauseBuilder builder) {
        event.addErrorCauses(builder);
    }

    public static void access$37200(Models$WebEvent event, int i, Models$ErrorCause.ErrorCauseBuilder builder) {
        event.addErrorCauses(i, builder);
    }

    public static void access$37300(Models$WebEvent event, Iterable iterable) {
        event.addAllErrorCauses(iterable);
    }

    public static void access$37400(Models$WebEvent event) {
        event.clearErrorCauses();
    }

    public static void access$37500(Models$WebEvent event, int i) {
        event.removeErrorCauses(i);
    }

    public static void access$37600(Models$WebEvent event, String s) {
        event.setErrorMessage(s);
    }

    public static void access$37700(Models$WebEvent event) {
        event.clearErrorMessage();
    }

    public static void access$37800(Models$WebEvent event, ByteString string) {
        event.setErrorMessageBytes(string);
    }

    public static void access$37900(Models$WebEvent event, int i) {
        event.setErrorReasonValue(i);
    }

    public static void access$38000(Models$WebEvent event, ErrorReason errorReason) {
        event.setErrorReason(errorReason);
    }

    public static void access$38100(Models$WebEvent event) {
        event.clearErrorReason();
    }

    public static void access$38200(Models$WebEvent event, boolean z) {
        event.setGdpr(z);
    }

    public static void access$38300(Models$WebEvent event) {
        event.clearGdpr();
    }

    public static Map access$38400(Models$WebEvent event) {
        return event.getMutableHttpHeadersMap();
    }

    public static void access$38500(Models$WebEvent event, int i) {
        event.setHttpStatusCode(i);
    }

    public static void access$38600(Models$WebEvent event) {
        event.clearHttpStatusCode();
    }

    public static void access$38700(Models$WebEvent event, String s) {
        event.setKlass(s);
    }

    public static void access$38800(Models$WebEvent event) {
        event.clearKlass();
    }

    public static void access$38900(Models$WebEvent event, ByteString string) {
        event.setKlassBytes(string);
    }

    public static void access$39000(Models$WebEvent event, String s) {
        event.setMediaFileType(s);
    }

    public static void access$39100(Models$WebEvent event) {
        event.clearMediaFileType();
    }

    public static void access$39200(Models$WebEvent event, ByteString string) {
        event.setMediaFileTypeBytes(string);
    }

    public static void access$39300(Models$WebEvent event, int i) {
        event.setOffset(i);
    }

    public static void access$39400(Models$WebEvent event) {
        event.clearOffset();
    }

    public static void access$39500(Models$WebEvent event, String s) {
        event.setOriginalUrl(s);
    }

    public static void access$39600(Models$WebEvent event) {
        event.clearOriginalUrl();
    }

    public static void access$39700(Models$WebEvent event, ByteString string) {
        event.setOriginalUrlBytes(string);
    }

    public static void access$39800(Models$WebEvent event, String s) {
        event.setPageUrl(s);
    }

    public static void access$39900(Models$WebEvent event) {
        event.clearPageUrl();
    }

    public static void access$40000(Models$WebEvent event, ByteString string) {
        event.setPageUrlBytes(string);
    }

    public static void access$40100(Models$WebEvent event, String s) {
        event.setPayload(s);
    }

    public static void access$40200(Models$WebEvent event) {
        event.clearPayload();
    }

    public static void access$40300(Models$WebEvent event, ByteString string) {
        event.setPayloadBytes(string);
    }

    public static void access$40400(Models$WebEvent event, String s) {
        event.setPlacementGroupId(s);
    }

    public static void access$40500(Models$WebEvent event) {
        event.clearPlacementGroupId();
    }

    public static void access$40600(Models$WebEvent event, ByteString string) {
        event.setPlacementGroupIdBytes(string);
    }

    public static void access$40700(Models$WebEvent event, String s) {
        event.setPlacementId(s);
    }

    public static void access$40800(Models$WebEvent event) {
        event.clearPlacementId();
    }

    public static void access$40900(Models$WebEvent event, ByteString string) {
        event.setPlacementIdBytes(string);
    }

    public static void access$41000(Models$WebEvent event, String s) {
        event.setPublisherId(s);
    }

    public static void access$41100(Models$WebEvent event) {
        event.clearPublisherId();
    }

    public static void access$41200(Models$WebEvent event, ByteString string) {
        event.setPublisherIdBytes(string);
    }

    public static void access$41300(Models$WebEvent event, boolean z) {
        event.setReportingShouldSample(z);
    }

    public static void access$41400(Models$WebEvent event) {
        event.clearReportingShouldSample();
    }

    public static void access$41500(Models$WebEvent event, String s) {
        event.setRewiredKlass(s);
    }

    public static void access$41600(Models$WebEvent event) {
        event.clearRewiredKlass();
    }

    public static void access$41700(Models$WebEvent event, ByteString string) {
        event.setRewiredKlassBytes(string);
    }

    public static void access$41800(Models$WebEvent event, String s) {
        event.setSdkVersion(s);
    }

    public static void access$41900(Models$WebEvent event) {
        event.clearSdkVersion();
    }

    public static void access$42000(Models$WebEvent event, ByteString string) {
        event.setSdkVersionBytes(string);
    }

    public static void access$42100(Models$WebEvent event, String s) {
        event.setSessionId(s);
    }

    public static void access$42200(Models$WebEvent event) {
        event.clearSessionId();
    }

    public static void access$42300(Models$WebEvent event, ByteString string) {
        event.setSessionIdBytes(string);
    }

    public static void access$42400(Models$WebEvent event, String s) {
        event.setTagId(s);
    }

    public static void access$42500(Models$WebEvent event) {
        event.clearTagId();
    }

    public static void access$42600(Models$WebEvent event, ByteString string) {
        event.setTagIdBytes(string);
    }

    public static void access$42700(Models$WebEvent event, String s) {
        event.setTagRequestId(s);
    }

    public static void access$42800(Models$WebEvent event) {
        event.clearTagRequestId();
    }

    public static void access$42900(Models$WebEvent event, ByteString string) {
        event.setTagRequestIdBytes(string);
    }

    public static void access$43000(Models$WebEvent event, String s) {
        event.setTrackerKlass(s);
    }

    public static void access$43100(Models$WebEvent event) {
        event.clearTrackerKlass();
    }

    public static void access$43200(Models$WebEvent event, ByteString string) {
        event.setTrackerKlassBytes(string);
    }

    public static void access$43300(Models$WebEvent event, boolean z) {
        event.setVisible(z);
    }

    public static void access$43400(Models$WebEvent event) {
        event.clearVisible();
    }

    public static void access$43500(Models$WebEvent event, String s) {
        event.setUrl(s);
    }

    public static void access$43600(Models$WebEvent event) {
        event.clearUrl();
    }

    public static void access$43700(Models$WebEvent event, ByteString string) {
        event.setUrlBytes(string);
    }

    public static final class CustomParametersEntry {
        public static final MapEntryLite<String, String> customParametersDefaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            customParametersDefaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    public static final class HttpHeadersEntry {
        public static final MapEntryLite<String, Models$HttpHeadersValue> httpHeadersDefaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Models$HttpHeadersValue.getDefaultInstance());
    }

    private MapFieldLite<String, String> internalGetCustomParameters() {
        return this.customParameters_;
    }

    private MapFieldLite<String, String> internalGetMutableCustomParameters() {
        if (!this.customParameters_.isMutable()) {
            this.customParameters_ = this.customParameters_.mutableCopy();
        }
        return this.customParameters_;
    }

    private MapFieldLite<String, Models$HttpHeadersValue> internalGetHttpHeaders() {
        return this.httpHeaders_;
    }

    private MapFieldLite<String, Models$HttpHeadersValue> internalGetMutableHttpHeaders() {
        if (!this.httpHeaders_.isMutable()) {
            this.httpHeaders_ = this.httpHeaders_.mutableCopy();
        }
        return this.httpHeaders_;
    }

    public int getAdTypeValue() {
        return this.adType_;
    }

    public AdType2 getAdType() {
        AdType2 forNumber = AdType2.forNumber(this.adType_);
        return forNumber == null ? AdType2.UNRECOGNIZED : forNumber;
    }

    private void setAdTypeValue(int i) {
        this.adType_ = i;
    }

    private void setAdType(AdType2 adType2) {
        this.adType_ = adType2.getNumber();
    }

    private void clearAdType() {
        this.adType_ = 0;
    }

    public String getBrowserFingerprint() {
        return this.browserFingerprint_;
    }

    public ByteString getBrowserFingerprintBytes() {
        return ByteString.copyFromUtf8(this.browserFingerprint_);
    }

    private void setBrowserFingerprint(String str) {
        str.getClass();
        this.browserFingerprint_ = str;
    }

    private void setBrowserFingerprintBytes(ByteString byteString) {
        this.browserFingerprint_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearBrowserFingerprint() {
        this.browserFingerprint_ = getDefaultInstance().getBrowserFingerprint();
    }

    public int getCreativeDuration() {
        return this.creativeDuration_;
    }

    private void setCreativeDuration(int i) {
        this.creativeDuration_ = i;
    }

    private void clearCreativeDuration() {
        this.creativeDuration_ = 0;
    }

    public String getCustomLabel() {
        return this.customLabel_;
    }

    public ByteString getCustomLabelBytes() {
        return ByteString.copyFromUtf8(this.customLabel_);
    }

    private void setCustomLabel(String str) {
        str.getClass();
        this.customLabel_ = str;
    }

    private void setCustomLabelBytes(ByteString byteString) {
        this.customLabel_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearCustomLabel() {
        this.customLabel_ = getDefaultInstance().getCustomLabel();
    }

    public int getCustomParametersCount() {
        return internalGetCustomParameters().size();
    }

    public boolean containsCustomParameters(String str) {
        str.getClass();
        return internalGetCustomParameters().containsKey(str);
    }

    @Deprecated
    public Map<String, String> getCustomParameters() {
        return getCustomParametersMap();
    }

    public Map<String, String> getCustomParametersMap() {
        return Collections.unmodifiableMap(internalGetCustomParameters());
    }

    public String getCustomParametersOrDefault(String str, String str2) {
        str.getClass();
        MapFieldLite<String, String> internalGetCustomParameters = internalGetCustomParameters();
        return internalGetCustomParameters.containsKey(str) ? internalGetCustomParameters.get(str) : str2;
    }

    public String getCustomParametersOrThrow(String str) {
        str.getClass();
        MapFieldLite<String, String> internalGetCustomParameters = internalGetCustomParameters();
        if (internalGetCustomParameters.containsKey(str)) {
            return internalGetCustomParameters.get(str);
        }
        throw new IllegalArgumentException();
    }

    private Map<String, String> getMutableCustomParametersMap() {
        return internalGetMutableCustomParameters();
    }

    public int getCustomRevenue() {
        return this.customRevenue_;
    }

    private void setCustomRevenue(int i) {
        this.customRevenue_ = i;
    }

    private void clearCustomRevenue() {
        this.customRevenue_ = 0;
    }

    public String getCustomRevenueCurrency() {
        return this.customRevenueCurrency_;
    }

    public ByteString getCustomRevenueCurrencyBytes() {
        return ByteString.copyFromUtf8(this.customRevenueCurrency_);
    }

    private void setCustomRevenueCurrency(String str) {
        str.getClass();
        this.customRevenueCurrency_ = str;
    }

    private void setCustomRevenueCurrencyBytes(ByteString byteString) {
        this.customRevenueCurrency_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearCustomRevenueCurrency() {
        this.customRevenueCurrency_ = getDefaultInstance().getCustomRevenueCurrency();
    }

    public int getCustomUserAge() {
        return this.customUserAge_;
    }

    private void setCustomUserAge(int i) {
        this.customUserAge_ = i;
    }

    private void clearCustomUserAge() {
        this.customUserAge_ = 0;
    }

    public int getCustomUserGenderValue() {
        return this.customUserGender_;
    }

    public CustomUserGender getCustomUserGender() {
        CustomUserGender customUserGender;
        int i = this.customUserGender_;
        if (i == 0) {
            customUserGender = CustomUserGender.UserGenderUnknown;
        } else if (i == 1) {
            customUserGender = CustomUserGender.UserGenderFemale;
        } else if (i == 2) {
            customUserGender = CustomUserGender.UserGenderMale;
        } else if (i != 3) {
            customUserGender = null;
        } else {
            customUserGender = CustomUserGender.UserGenderOther;
        }
        return customUserGender == null ? CustomUserGender.UNRECOGNIZED : customUserGender;
    }

    private void setCustomUserGenderValue(int i) {
        this.customUserGender_ = i;
    }

    private void setCustomUserGender(CustomUserGender customUserGender) {
        this.customUserGender_ = customUserGender.getNumber();
    }

    private void clearCustomUserGender() {
        this.customUserGender_ = 0;
    }

    public String getCustomUserId() {
        return this.customUserId_;
    }

    public ByteString getCustomUserIdBytes() {
        return ByteString.copyFromUtf8(this.customUserId_);
    }

    private void setCustomUserId(String str) {
        str.getClass();
        this.customUserId_ = str;
    }

    private void setCustomUserIdBytes(ByteString byteString) {
        this.customUserId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearCustomUserId() {
        this.customUserId_ = getDefaultInstance().getCustomUserId();
    }

    public String getErrorMessage() {
        return this.errorMessage_;
    }

    public ByteString getErrorMessageBytes() {
        return ByteString.copyFromUtf8(this.errorMessage_);
    }

    private void setErrorMessage(String str) {
        str.getClass();
        this.errorMessage_ = str;
    }

    private void setErrorMessageBytes(ByteString byteString) {
        this.errorMessage_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearErrorMessage() {
        this.errorMessage_ = getDefaultInstance().getErrorMessage();
    }

    public int getErrorReasonValue() {
        return this.errorReason_;
    }

    public ErrorReason getErrorReason() {
        ErrorReason forNumber = ErrorReason.forNumber(this.errorReason_);
        return forNumber == null ? ErrorReason.UNRECOGNIZED : forNumber;
    }

    private void setErrorReasonValue(int i) {
        this.errorReason_ = i;
    }

    private void setErrorReason(ErrorReason errorReason) {
        this.errorReason_ = errorReason.getNumber();
    }

    private void clearErrorReason() {
        this.errorReason_ = 0;
    }

    public String getKlass() {
        return this.klass_;
    }

    public ByteString getKlassBytes() {
        return ByteString.copyFromUtf8(this.klass_);
    }

    private void setKlass(String str) {
        str.getClass();
        this.klass_ = str;
    }

    private void setKlassBytes(ByteString byteString) {
        this.klass_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearKlass() {
        this.klass_ = getDefaultInstance().getKlass();
    }

    public String getMediaFileType() {
        return this.mediaFileType_;
    }

    public ByteString getMediaFileTypeBytes() {
        return ByteString.copyFromUtf8(this.mediaFileType_);
    }

    private void setMediaFileType(String str) {
        str.getClass();
        this.mediaFileType_ = str;
    }

    private void setMediaFileTypeBytes(ByteString byteString) {
        this.mediaFileType_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearMediaFileType() {
        this.mediaFileType_ = getDefaultInstance().getMediaFileType();
    }

    public String getPageUrl() {
        return this.pageUrl_;
    }

    public ByteString getPageUrlBytes() {
        return ByteString.copyFromUtf8(this.pageUrl_);
    }

    private void setPageUrl(String str) {
        str.getClass();
        this.pageUrl_ = str;
    }

    private void setPageUrlBytes(ByteString byteString) {
        this.pageUrl_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearPageUrl() {
        this.pageUrl_ = getDefaultInstance().getPageUrl();
    }

    public String getPlacementId() {
        return this.placementId_;
    }

    public ByteString getPlacementIdBytes() {
        return ByteString.copyFromUtf8(this.placementId_);
    }

    private void setPlacementId(String str) {
        str.getClass();
        this.placementId_ = str;
    }

    private void setPlacementIdBytes(ByteString byteString) {
        this.placementId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearPlacementId() {
        this.placementId_ = getDefaultInstance().getPlacementId();
    }

    public String getPublisherId() {
        return this.publisherId_;
    }

    public ByteString getPublisherIdBytes() {
        return ByteString.copyFromUtf8(this.publisherId_);
    }

    private void setPublisherId(String str) {
        str.getClass();
        this.publisherId_ = str;
    }

    private void setPublisherIdBytes(ByteString byteString) {
        this.publisherId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearPublisherId() {
        this.publisherId_ = getDefaultInstance().getPublisherId();
    }

    public String getRewiredKlass() {
        return this.rewiredKlass_;
    }

    public ByteString getRewiredKlassBytes() {
        return ByteString.copyFromUtf8(this.rewiredKlass_);
    }

    private void setRewiredKlass(String str) {
        str.getClass();
        this.rewiredKlass_ = str;
    }

    private void setRewiredKlassBytes(ByteString byteString) {
        this.rewiredKlass_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearRewiredKlass() {
        this.rewiredKlass_ = getDefaultInstance().getRewiredKlass();
    }

    public String getSdkVersion() {
        return this.sdkVersion_;
    }

    public ByteString getSdkVersionBytes() {
        return ByteString.copyFromUtf8(this.sdkVersion_);
    }

    private void setSdkVersion(String str) {
        str.getClass();
        this.sdkVersion_ = str;
    }

    private void setSdkVersionBytes(ByteString byteString) {
        this.sdkVersion_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearSdkVersion() {
        this.sdkVersion_ = getDefaultInstance().getSdkVersion();
    }

    public String getTagId() {
        return this.tagId_;
    }

    public ByteString getTagIdBytes() {
        return ByteString.copyFromUtf8(this.tagId_);
    }

    private void setTagId(String str) {
        str.getClass();
        this.tagId_ = str;
    }

    private void setTagIdBytes(ByteString byteString) {
        this.tagId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearTagId() {
        this.tagId_ = getDefaultInstance().getTagId();
    }

    public String getTagRequestId() {
        return this.tagRequestId_;
    }

    public ByteString getTagRequestIdBytes() {
        return ByteString.copyFromUtf8(this.tagRequestId_);
    }

    private void setTagRequestId(String str) {
        str.getClass();
        this.tagRequestId_ = str;
    }

    private void setTagRequestIdBytes(ByteString byteString) {
        this.tagRequestId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearTagRequestId() {
        this.tagRequestId_ = getDefaultInstance().getTagRequestId();
    }

    public boolean getVisible() {
        return this.visible_;
    }

    private void setVisible(boolean z) {
        this.visible_ = z;
    }

    private void clearVisible() {
        this.visible_ = false;
    }

    public int getOffset() {
        return this.offset_;
    }

    private void setOffset(int i) {
        this.offset_ = i;
    }

    private void clearOffset() {
        this.offset_ = 0;
    }

    public String getClientRequestCycleId() {
        return this.clientRequestCycleId_;
    }

    public ByteString getClientRequestCycleIdBytes() {
        return ByteString.copyFromUtf8(this.clientRequestCycleId_);
    }

    private void setClientRequestCycleId(String str) {
        str.getClass();
        this.clientRequestCycleId_ = str;
    }

    private void setClientRequestCycleIdBytes(ByteString byteString) {
        this.clientRequestCycleId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearClientRequestCycleId() {
        this.clientRequestCycleId_ = getDefaultInstance().getClientRequestCycleId();
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    private void setSessionId(String str) {
        str.getClass();
        this.sessionId_ = str;
    }

    private void setSessionIdBytes(ByteString byteString) {
        this.sessionId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    public String getAppBundleId() {
        return this.appBundleId_;
    }

    public ByteString getAppBundleIdBytes() {
        return ByteString.copyFromUtf8(this.appBundleId_);
    }

    private void setAppBundleId(String str) {
        str.getClass();
        this.appBundleId_ = str;
    }

    private void setAppBundleIdBytes(ByteString byteString) {
        this.appBundleId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearAppBundleId() {
        this.appBundleId_ = getDefaultInstance().getAppBundleId();
    }

    public String getDeviceAdid() {
        return this.deviceAdid_;
    }

    public ByteString getDeviceAdidBytes() {
        return ByteString.copyFromUtf8(this.deviceAdid_);
    }

    private void setDeviceAdid(String str) {
        str.getClass();
        this.deviceAdid_ = str;
    }

    private void setDeviceAdidBytes(ByteString byteString) {
        this.deviceAdid_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearDeviceAdid() {
        this.deviceAdid_ = getDefaultInstance().getDeviceAdid();
    }

    public boolean getAppHybrid() {
        return this.appHybrid_;
    }

    private void setAppHybrid(boolean z) {
        this.appHybrid_ = z;
    }

    private void clearAppHybrid() {
        this.appHybrid_ = false;
    }

    public String getAppName() {
        return this.appName_;
    }

    public ByteString getAppNameBytes() {
        return ByteString.copyFromUtf8(this.appName_);
    }

    private void setAppName(String str) {
        str.getClass();
        this.appName_ = str;
    }

    private void setAppNameBytes(ByteString byteString) {
        this.appName_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearAppName() {
        this.appName_ = getDefaultInstance().getAppName();
    }

    public int getDevicePlatformValue() {
        return this.devicePlatform_;
    }

    public DevicePlatform getDevicePlatform() {
        DevicePlatform forNumber = DevicePlatform.forNumber(this.devicePlatform_);
        return forNumber == null ? DevicePlatform.UNRECOGNIZED : forNumber;
    }

    private void setDevicePlatformValue(int i) {
        this.devicePlatform_ = i;
    }

    private void setDevicePlatform(DevicePlatform devicePlatform) {
        this.devicePlatform_ = devicePlatform.getNumber();
    }

    private void clearDevicePlatform() {
        this.devicePlatform_ = 0;
    }

    public int getConnectivity() {
        return this.connectivity_;
    }

    private void setConnectivity(int i) {
        this.connectivity_ = i;
    }

    private void clearConnectivity() {
        this.connectivity_ = 0;
    }

    public String getPlacementGroupId() {
        return this.placementGroupId_;
    }

    public ByteString getPlacementGroupIdBytes() {
        return ByteString.copyFromUtf8(this.placementGroupId_);
    }

    private void setPlacementGroupId(String str) {
        str.getClass();
        this.placementGroupId_ = str;
    }

    private void setPlacementGroupIdBytes(ByteString byteString) {
        this.placementGroupId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearPlacementGroupId() {
        this.placementGroupId_ = getDefaultInstance().getPlacementGroupId();
    }

    public long getClientCreatedAt() {
        return this.clientCreatedAt_;
    }

    private void setClientCreatedAt(long j) {
        this.clientCreatedAt_ = j;
    }

    private void clearClientCreatedAt() {
        this.clientCreatedAt_ = 0L;
    }

    public int getHttpHeadersCount() {
        return internalGetHttpHeaders().size();
    }

    public boolean containsHttpHeaders(String str) {
        str.getClass();
        return internalGetHttpHeaders().containsKey(str);
    }

    @Deprecated
    public Map<String, Models$HttpHeadersValue> getHttpHeaders() {
        return getHttpHeadersMap();
    }

    public Map<String, Models$HttpHeadersValue> getHttpHeadersMap() {
        return Collections.unmodifiableMap(internalGetHttpHeaders());
    }

    public Models$HttpHeadersValue getHttpHeadersOrDefault(String str, Models$HttpHeadersValue models$HttpHeadersValue) {
        str.getClass();
        MapFieldLite<String, Models$HttpHeadersValue> internalGetHttpHeaders = internalGetHttpHeaders();
        return internalGetHttpHeaders.containsKey(str) ? internalGetHttpHeaders.get(str) : models$HttpHeadersValue;
    }

    public Models$HttpHeadersValue getHttpHeadersOrThrow(String str) {
        str.getClass();
        MapFieldLite<String, Models$HttpHeadersValue> internalGetHttpHeaders = internalGetHttpHeaders();
        if (internalGetHttpHeaders.containsKey(str)) {
            return internalGetHttpHeaders.get(str);
        }
        throw new IllegalArgumentException();
    }

    private Map<String, Models$HttpHeadersValue> getMutableHttpHeadersMap() {
        return internalGetMutableHttpHeaders();
    }

    public int getHttpStatusCode() {
        return this.httpStatusCode_;
    }

    private void setHttpStatusCode(int i) {
        this.httpStatusCode_ = i;
    }

    private void clearHttpStatusCode() {
        this.httpStatusCode_ = 0;
    }

    public String getOriginalUrl() {
        return this.originalUrl_;
    }

    public ByteString getOriginalUrlBytes() {
        return ByteString.copyFromUtf8(this.originalUrl_);
    }

    private void setOriginalUrl(String str) {
        str.getClass();
        this.originalUrl_ = str;
    }

    private void setOriginalUrlBytes(ByteString byteString) {
        this.originalUrl_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearOriginalUrl() {
        this.originalUrl_ = getDefaultInstance().getOriginalUrl();
    }

    public String getPayload() {
        return this.payload_;
    }

    public ByteString getPayloadBytes() {
        return ByteString.copyFromUtf8(this.payload_);
    }

    private void setPayload(String str) {
        str.getClass();
        this.payload_ = str;
    }

    private void setPayloadBytes(ByteString byteString) {
        this.payload_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearPayload() {
        this.payload_ = getDefaultInstance().getPayload();
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrl(String str) {
        str.getClass();
        this.url_ = str;
    }

    private void setUrlBytes(ByteString byteString) {
        this.url_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public String getTrackerKlass() {
        return this.trackerKlass_;
    }

    public ByteString getTrackerKlassBytes() {
        return ByteString.copyFromUtf8(this.trackerKlass_);
    }

    private void setTrackerKlass(String str) {
        str.getClass();
        this.trackerKlass_ = str;
    }

    private void setTrackerKlassBytes(ByteString byteString) {
        this.trackerKlass_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearTrackerKlass() {
        this.trackerKlass_ = getDefaultInstance().getTrackerKlass();
    }

    public boolean getReportingShouldSample() {
        return this.reportingShouldSample_;
    }

    private void setReportingShouldSample(boolean z) {
        this.reportingShouldSample_ = z;
    }

    private void clearReportingShouldSample() {
        this.reportingShouldSample_ = false;
    }

    public List<Models$ErrorCause> getErrorCausesList() {
        return this.errorCauses_;
    }

    public List<? extends AdMessageOrBuilder> getErrorCausesOrBuilderList() {
        return this.errorCauses_;
    }

    public int getErrorCausesCount() {
        return this.errorCauses_.size();
    }

    public Models$ErrorCause getErrorCauses(int i) {
        return this.errorCauses_.get(i);
    }

    public AdMessageOrBuilder getErrorCausesOrBuilder(int i) {
        return this.errorCauses_.get(i);
    }

    private void ensureErrorCausesIsMutable() {
        if (!this.errorCauses_.isModifiable()) {
            this.errorCauses_ = GeneratedMessageLite.mutableCopy(this.errorCauses_);
        }
    }

    private void setErrorCauses(int i, Models$ErrorCause models$ErrorCause) {
        models$ErrorCause.getClass();
        ensureErrorCausesIsMutable();
        this.errorCauses_.set(i, models$ErrorCause);
    }

    private void setErrorCauses(int i, Models$ErrorCause.ErrorCauseBuilder errorCauseBuilder) {
        ensureErrorCausesIsMutable();
        this.errorCauses_.set(i, errorCauseBuilder.build());
    }

    private void addErrorCauses(Models$ErrorCause models$ErrorCause) {
        models$ErrorCause.getClass();
        ensureErrorCausesIsMutable();
        this.errorCauses_.add(models$ErrorCause);
    }

    private void addErrorCauses(int i, Models$ErrorCause models$ErrorCause) {
        models$ErrorCause.getClass();
        ensureErrorCausesIsMutable();
        this.errorCauses_.add(i, models$ErrorCause);
    }

    private void addErrorCauses(Models$ErrorCause.ErrorCauseBuilder errorCauseBuilder) {
        ensureErrorCausesIsMutable();
        this.errorCauses_.add(errorCauseBuilder.build());
    }

    private void addErrorCauses(int i, Models$ErrorCause.ErrorCauseBuilder errorCauseBuilder) {
        ensureErrorCausesIsMutable();
        this.errorCauses_.add(i, errorCauseBuilder.build());
    }

    private void addAllErrorCauses(Iterable<? extends Models$ErrorCause> iterable) {
        ensureErrorCausesIsMutable();
        AbstractMessageLite.addAll(iterable, this.errorCauses_);
    }

    private void clearErrorCauses() {
        this.errorCauses_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeErrorCauses(int i) {
        ensureErrorCausesIsMutable();
        this.errorCauses_.remove(i);
    }

    public String getConsentIabtcf() {
        return this.consentIabtcf_;
    }

    public ByteString getConsentIabtcfBytes() {
        return ByteString.copyFromUtf8(this.consentIabtcf_);
    }

    private void setConsentIabtcf(String str) {
        str.getClass();
        this.consentIabtcf_ = str;
    }

    private void setConsentIabtcfBytes(ByteString byteString) {
        this.consentIabtcf_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void clearConsentIabtcf() {
        this.consentIabtcf_ = getDefaultInstance().getConsentIabtcf();
    }

    public boolean getGdpr() {
        return this.gdpr_;
    }

    private void setGdpr(boolean z) {
        this.gdpr_ = z;
    }

    private void clearGdpr() {
        this.gdpr_ = false;
    }

    public static Models$WebEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Models$WebEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Models$WebEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Models$WebEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Models$WebEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Models$WebEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Models$WebEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Models$WebEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Models$WebEvent parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Models$WebEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Models$WebEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Models$WebEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Models$WebEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Models$WebEvent models$WebEvent) {
        return DEFAULT_INSTANCE.createBuilder(models$WebEvent);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Models$WebEvent, Builder> implements MessageLiteOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder() {
            super(Models$WebEvent.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Models$WebEvent();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[46];
                objArr[0] = "adType_";
                objArr[1] = "browserFingerprint_";
                objArr[2] = "creativeDuration_";
                objArr[3] = "customLabel_";
                objArr[4] = "customParameters_";
                objArr[5] = CustomParametersEntry.customParametersDefaultEntry;
                objArr[6] = "customRevenue_";
                objArr[7] = "customRevenueCurrency_";
                objArr[8] = "customUserAge_";
                objArr[9] = "customUserGender_";
                objArr[10] = "customUserId_";
                objArr[11] = "errorMessage_";
                objArr[12] = "errorReason_";
                objArr[13] = "klass_";
                objArr[14] = "mediaFileType_";
                objArr[15] = "pageUrl_";
                objArr[16] = "placementId_";
                objArr[17] = "publisherId_";
                objArr[18] = "rewiredKlass_";
                objArr[19] = "sdkVersion_";
                objArr[20] = "tagId_";
                objArr[21] = "tagRequestId_";
                objArr[22] = "visible_";
                objArr[23] = "offset_";
                objArr[24] = "clientRequestCycleId_";
                objArr[25] = "sessionId_";
                objArr[26] = "appBundleId_";
                objArr[27] = "deviceAdid_";
                objArr[28] = "appHybrid_";
                objArr[29] = "appName_";
                objArr[30] = "devicePlatform_";
                objArr[31] = "connectivity_";
                objArr[32] = "placementGroupId_";
                objArr[33] = "clientCreatedAt_";
                objArr[34] = "httpHeaders_";
                objArr[35] = HttpHeadersEntry.httpHeadersDefaultEntry;
                objArr[36] = "httpStatusCode_";
                objArr[37] = "originalUrl_";
                objArr[38] = "payload_";
                objArr[39] = "url_";
                objArr[40] = "trackerKlass_";
                objArr[41] = "reportingShouldSample_";
                objArr[42] = "errorCauses_";
                objArr[43] = Models$ErrorCause.class;
                objArr[44] = "consentIabtcf_";
                objArr[45] = "gdpr_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000+\u0000\u0000\u0001,+\u0002\u0001\u0000\u0001\f\u0002\u0208\u0003\u0004\u0004\u0208\u00052\u0006\u000b\u0007\u0208\b\u0004\t\f\n\u0208\u000b\u0208\f\f\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0007\u0018\u0004\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0007\u001e\u0208\u001f\f \u0004!\u0208\"\u0002#2$\u0004%\u0208&\u0208'\u0208(\u0208)\u0007*\u001b+\u0208,\u0007", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Models$WebEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (Models$WebEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        Models$WebEvent models$WebEvent = new Models$WebEvent();
        DEFAULT_INSTANCE = models$WebEvent;
        GeneratedMessageLite.registerDefaultInstance(Models$WebEvent.class, models$WebEvent);
    }

    public static Models$WebEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Models$WebEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
