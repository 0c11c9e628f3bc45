package com.zalnenor.proto;

import com.zalnenor.android.min.AdType2;
import com.zalnenor.android.min.DeviceOrientation;
import com.zalnenor.android.min.PlacementContext2;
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
import java.util.Collections;
import java.util.Map;

public final class Tags$GetNativeTagRequest extends GeneratedMessageLite<Tags$GetNativeTagRequest, Tags$GetNativeTagRequest.NativeTagRequestBuilder> implements MessageLiteOrBuilder {
    public static final int AD_TYPE_FIELD_NUMBER = 1;
    public static final int APP_ID_FIELD_NUMBER = 2;
    public static final int AUTORELOAD_FIELD_NUMBER = 3;
    public static final int CLIENT_REQUEST_CYCLE_ID_FIELD_NUMBER = 14;
    public static final int CONNECTIVITY_FIELD_NUMBER = 4;
    public static final int CONSENT_IABTCF_FIELD_NUMBER = 18;
    public static final int CONTENT_URL_FIELD_NUMBER = 17;
    public static final int CUSTOM_PARAMETERS_FIELD_NUMBER = 13;
    public static final int DEVICE_APPLE_IDFA_FIELD_NUMBER = 20;
    public static final int DEVICE_GOOGLE_ADID_FIELD_NUMBER = 21;
    public static final int DEVICE_ORIENTATION_FIELD_NUMBER = 16;
    public static final int GDPR_FIELD_NUMBER = 19;
    public static final int GEOLOCATION_ACCURACY_FIELD_NUMBER = 5;
    public static final int GEOLOCATION_LATITUDE_FIELD_NUMBER = 6;
    public static final int GEOLOCATION_LONGITUDE_FIELD_NUMBER = 7;
    public static final int PLACEMENT_CONTEXT_FIELD_NUMBER = 15;
    public static final int PLACEMENT_ID_FIELD_NUMBER = 8;
    public static final int PREVIOUS_TAG_ID_FIELD_NUMBER = 9;
    public static final int PREVIOUS_TAG_SKIPPED_FIELD_NUMBER = 22;
    public static final int PREVIOUS_TAG_SUCCESS_FIELD_NUMBER = 10;
    public static final int PUBLISHER_ID_FIELD_NUMBER = 11;
    public static final int SESSION_ID_FIELD_NUMBER = 12;
    public static final int WEB_CONTENT_URL_FIELD_NUMBER = 23;
    private static final Tags$GetNativeTagRequest DEFAULT_INSTANCE;
    private static volatile Parser<Tags$GetNativeTagRequest> PARSER;
    private int adType_;
    private boolean autoreload_;
    private double geolocationAccuracy_;
    private double geolocationLatitude_;
    private double geolocationLongitude_;
    private boolean previousTagSuccess_;
    private int connectivity_;
    private int deviceOrientation_;
    private boolean gdpr_;
    private MapFieldLite<String, String> customParameters_ = MapFieldLite.emptyMapField();
    private String appId_ = "";
    private String clientRequestCycleId_ = "";
    private String consentIabtcf_ = "";
    private String contentUrl_ = "";
    private String deviceAppleIdfa_ = "";
    private String deviceGoogleAdid_ = "";
    private String placementId_ = "";
    private String previousTagId_ = "";
    private String publisherId_ = "";
    private String sessionId_ = "";
    private int placementContext_;
    private boolean previousTagSkipped_;
    private String webContentUrl_ = "";

    private Tags$GetNativeTagRequest() {
    }

    static {
        Tags$GetNativeTagRequest defaultInstance = new Tags$GetNativeTagRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Tags$GetNativeTagRequest.class, defaultInstance);
    }

    public static final class DefaultEntryHolder {

        public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public Map<String, String> getCustomParametersMap() {
        return Collections.unmodifiableMap(internalGetCustomParameters());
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

    public String getAppId() {
        return this.appId_;
    }

    public ByteString getAppIdBytes() {
        return ByteString.copyFromUtf8(this.appId_);
    }

    private void setAppId(String value) {
        value.getClass();
        this.appId_ = value;
    }

    private void setAppIdBytes(ByteString value) {
        this.appId_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    public int getAdTypeValue() {
        return this.adType_;
    }

    public AdType2 getAdType() {
        AdType2 result = AdType2.forNumber(this.adType_);
        return result == null ? AdType2.UNRECOGNIZED : result;
    }

    private void setAdType(AdType2 value) {
        value.getClass();
        this.adType_ = value.getNumber();
    }

    private void setAdTypeValue(int value) {
        this.adType_ = value;
    }

    private void clearAdType() {
        this.adType_ = 0;
    }

    public boolean getGdpr() {
        return this.gdpr_;
    }

    private void setGdpr(boolean value) {
        this.gdpr_ = value;
    }

    private void clearGdpr() {
        this.gdpr_ = false;
    }

    public String getClientRequestCycleId() {
        return this.clientRequestCycleId_;
    }

    public ByteString getClientRequestCycleIdBytes() {
        return ByteString.copyFromUtf8(this.clientRequestCycleId_);
    }

    private void setClientRequestCycleId(String value) {
        value.getClass();
        this.clientRequestCycleId_ = value;
    }

    private void setClientRequestCycleIdBytes(ByteString value) {
        this.clientRequestCycleId_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearClientRequestCycleId() {
        this.clientRequestCycleId_ = getDefaultInstance().getClientRequestCycleId();
    }

    public String getConsentIabtcf() {
        return this.consentIabtcf_;
    }

    public ByteString getConsentIabtcfBytes() {
        return ByteString.copyFromUtf8(this.consentIabtcf_);
    }

    private void setConsentIabtcf(String value) {
        value.getClass();
        this.consentIabtcf_ = value;
    }

    private void setConsentIabtcfBytes(ByteString value) {
        this.consentIabtcf_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearConsentIabtcf() {
        this.consentIabtcf_ = getDefaultInstance().getConsentIabtcf();
    }

    public String getContentUrl() {
        return this.contentUrl_;
    }

    public ByteString getContentUrlBytes() {
        return ByteString.copyFromUtf8(this.contentUrl_);
    }

    private void setContentUrl(String value) {
        value.getClass();
        this.contentUrl_ = value;
    }

    private void setContentUrlBytes(ByteString value) {
        this.contentUrl_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearContentUrl() {
        this.contentUrl_ = getDefaultInstance().getContentUrl();
    }

    public String getDeviceAppleIdfa() {
        return this.deviceAppleIdfa_;
    }

    public ByteString getDeviceAppleIdfaBytes() {
        return ByteString.copyFromUtf8(this.deviceAppleIdfa_);
    }

    private void setDeviceAppleIdfa(String value) {
        value.getClass();
        this.deviceAppleIdfa_ = value;
    }

    private void setDeviceAppleIdfaBytes(ByteString value) {
        this.deviceAppleIdfa_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearDeviceAppleIdfa() {
        this.deviceAppleIdfa_ = getDefaultInstance().getDeviceAppleIdfa();
    }

    public String getDeviceGoogleAdid() {
        return this.deviceGoogleAdid_;
    }

    public ByteString getDeviceGoogleAdidBytes() {
        return ByteString.copyFromUtf8(this.deviceGoogleAdid_);
    }

    private void setDeviceGoogleAdid(String value) {
        value.getClass();
        this.deviceGoogleAdid_ = value;
    }

    private void setDeviceGoogleAdidBytes(ByteString value) {
        this.deviceGoogleAdid_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearDeviceGoogleAdid() {
        this.deviceGoogleAdid_ = getDefaultInstance().getDeviceGoogleAdid();
    }

    public String getPlacementId() {
        return this.placementId_;
    }

    public ByteString getPlacementIdBytes() {
        return ByteString.copyFromUtf8(this.placementId_);
    }

    private void setPlacementId(String value) {
        value.getClass();
        this.placementId_ = value;
    }

    private void setPlacementIdBytes(ByteString value) {
        this.placementId_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearPlacementId() {
        this.placementId_ = getDefaultInstance().getPlacementId();
    }

    public String getPreviousTagId() {
        return this.previousTagId_;
    }

    public ByteString getPreviousTagIdBytes() {
        return ByteString.copyFromUtf8(this.previousTagId_);
    }

    private void setPreviousTagId(String value) {
        value.getClass();
        this.previousTagId_ = value;
    }

    private void setPreviousTagIdBytes(ByteString value) {
        this.previousTagId_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearPreviousTagId() {
        this.previousTagId_ = getDefaultInstance().getPreviousTagId();
    }

    public boolean getPreviousTagSuccess() {
        return this.previousTagSuccess_;
    }

    private void setPreviousTagSuccess(boolean value) {
        this.previousTagSuccess_ = value;
    }

    private void clearPreviousTagSuccess() {
        this.previousTagSuccess_ = false;
    }

    public String getPublisherId() {
        return this.publisherId_;
    }

    public ByteString getPublisherIdBytes() {
        return ByteString.copyFromUtf8(this.publisherId_);
    }

    private void setPublisherId(String value) {
        value.getClass();
        this.publisherId_ = value;
    }

    private void setPublisherIdBytes(ByteString value) {
        this.publisherId_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearPublisherId() {
        this.publisherId_ = getDefaultInstance().getPublisherId();
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    private void setSessionId(String value) {
        value.getClass();
        this.sessionId_ = value;
    }

    private void setSessionIdBytes(ByteString value) {
        this.sessionId_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    public int getPlacementContextValue() {
        return this.placementContext_;
    }

    public PlacementContext2 getPlacementContext() {
        PlacementContext2 result = PlacementContext2.forNumber(this.placementContext_);
        return result == null ? PlacementContext2.UNRECOGNIZED : result;
    }

    private void setPlacementContext(PlacementContext2 value) {
        value.getClass();
        this.placementContext_ = value.getNumber();
    }

    private void setPlacementContextValue(int value) {
        this.placementContext_ = value;
    }

    private void clearPlacementContext() {
        this.placementContext_ = 0;
    }

    public int getDeviceOrientationValue() {
        return this.deviceOrientation_;
    }

    public DeviceOrientation getDeviceOrientation() {
        DeviceOrientation result;
        switch (this.deviceOrientation_) {
            case 0:
                result = DeviceOrientation.DeviceOrientationUnknown;
                break;
            case 1:
                result = DeviceOrientation.DeviceOrientationLandscape;
                break;
            case 2:
                result = DeviceOrientation.DeviceOrientationPortrait;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? DeviceOrientation.UNRECOGNIZED : result;
    }

    private void setDeviceOrientation(DeviceOrientation value) {
        value.getClass();
        this.deviceOrientation_ = value.getNumber();
    }

    private void setDeviceOrientationValue(int value) {
        this.deviceOrientation_ = value;
    }

    private void clearDeviceOrientation() {
        this.deviceOrientation_ = 0;
    }

    public String getWebContentUrl() {
        return this.webContentUrl_;
    }

    public ByteString getWebContentUrlBytes() {
        return ByteString.copyFromUtf8(this.webContentUrl_);
    }

    private void setWebContentUrl(String value) {
        value.getClass();
        this.webContentUrl_ = value;
    }

    private void setWebContentUrlBytes(ByteString value) {
        this.webContentUrl_ = ByteStringConverter.toUtf8(value, value);
    }

    private void clearWebContentUrl() {
        this.webContentUrl_ = getDefaultInstance().getWebContentUrl();
    }

    public int getCustomParametersCount() {
        return internalGetCustomParameters().size();
    }

    public boolean containsCustomParameters(String key) {
        key.getClass();
        return internalGetCustomParameters().containsKey(key);
    }

    @Deprecated
    public Map<String, String> getCustomParameters() {
        return getCustomParametersMap();
    }

    public String getCustomParametersOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetCustomParameters();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getCustomParametersOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetCustomParameters();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    private Map<String, String> getMutableCustomParametersMap() {
        return internalGetMutableCustomParameters();
    }

    public int getConnectivity() {
        return this.connectivity_;
    }

    private void setConnectivity(int value) {
        this.connectivity_ = value;
    }

    private void clearConnectivity() {
        this.connectivity_ = 0;
    }

    public boolean getAutoreload() {
        return this.autoreload_;
    }

    private void setAutoreload(boolean value) {
        this.autoreload_ = value;
    }

    private void clearAutoreload() {
        this.autoreload_ = false;
    }

    public double getGeolocationAccuracy() {
        return this.geolocationAccuracy_;
    }

    private void setGeolocationAccuracy(double value) {
        this.geolocationAccuracy_ = value;
    }

    private void clearGeolocationAccuracy() {
        this.geolocationAccuracy_ = 0.0d;
    }

    public double getGeolocationLatitude() {
        return this.geolocationLatitude_;
    }

    private void setGeolocationLatitude(double value) {
        this.geolocationLatitude_ = value;
    }

    private void clearGeolocationLatitude() {
        this.geolocationLatitude_ = 0.0d;
    }

    public double getGeolocationLongitude() {
        return this.geolocationLongitude_;
    }

    private void setGeolocationLongitude(double value) {
        this.geolocationLongitude_ = value;
    }

    private void clearGeolocationLongitude() {
        this.geolocationLongitude_ = 0.0d;
    }

    public boolean getPreviousTagSkipped() {
        return this.previousTagSkipped_;
    }

    private void setPreviousTagSkipped(boolean value) {
        this.previousTagSkipped_ = value;
    }

    private void clearPreviousTagSkipped() {
        this.previousTagSkipped_ = false;
    }

    public static Tags$GetNativeTagRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tags$GetNativeTagRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tags$GetNativeTagRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tags$GetNativeTagRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tags$GetNativeTagRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tags$GetNativeTagRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Tags$GetNativeTagRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Tags$GetNativeTagRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Tags$GetNativeTagRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tags$GetNativeTagRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class NativeTagRequestBuilder extends GeneratedMessageLite.Builder<Tags$GetNativeTagRequest, NativeTagRequestBuilder> implements MessageLiteOrBuilder {
        // Used by dynamicMethod for NEW_BUILDER; the argument is ignored.
        public NativeTagRequestBuilder(int i) {
            this();
        }

        public NativeTagRequestBuilder() {
            super(Tags$GetNativeTagRequest.DEFAULT_INSTANCE);
        }

        public final void setAppId(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setAppId(value);
        }

        public final void setAdType(AdType2 value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setAdType(value);
        }

        public final void setGdpr(boolean value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setGdpr(value);
        }

        public final void setClientRequestCycleId(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setClientRequestCycleId(value);
        }

        public final void setConsentIabtcf(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setConsentIabtcf(value);
        }

        public final void setDeviceGoogleAdid(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setDeviceGoogleAdid(value);
        }

        public final void setPlacementId(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setPlacementId(value);
        }

        public final void setPreviousTagId(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setPreviousTagId(value);
        }

        public final void setPreviousTagSuccess(boolean value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setPreviousTagSuccess(value);
        }

        public final void setPublisherId(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setPublisherId(value);
        }

        public final void setSessionId(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setSessionId(value);
        }

        public final void setPlacementContext(PlacementContext2 value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setPlacementContext(value);
        }

        public final void setDeviceOrientation(DeviceOrientation value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setDeviceOrientation(value);
        }

        public final void setWebContentUrl(String value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setWebContentUrl(value);
        }

        public final void putCustomParameters(Map<String, String> values) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).getMutableCustomParametersMap().putAll(values);
        }

        public final void setConnectivity(int value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setConnectivity(value);
        }

        public final void setAutoreload(boolean value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setAutoreload(value);
        }

        public final void setGeolocationAccuracy(double value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setGeolocationAccuracy(value);
        }

        public final void setGeolocationLatitude(double value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setGeolocationLatitude(value);
        }

        public final void setGeolocationLongitude(double value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setGeolocationLongitude(value);
        }

        public final void setPreviousTagSkipped(boolean value) {
            copyOnWrite();
            ((Tags$GetNativeTagRequest) this.instance).setPreviousTagSkipped(value);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tags$GetNativeTagRequest();
            case NEW_BUILDER:
                return new NativeTagRequestBuilder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"adType_", "appId_", "autoreload_", "connectivity_", "geolocationAccuracy_", "geolocationLatitude_", "geolocationLongitude_", "placementId_", "previousTagId_", "previousTagSuccess_", "publisherId_", "sessionId_", "customParameters_", DefaultEntryHolder.defaultEntry, "clientRequestCycleId_", "placementContext_", "deviceOrientation_", "contentUrl_", "consentIabtcf_", "gdpr_", "deviceAppleIdfa_", "deviceGoogleAdid_", "previousTagSkipped_", "webContentUrl_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0017\0\0\u0001\u0017\u0017\u0001\0\0\u0001\f\u0002\u0208\u0003\u0007\u0004\u0004\u0005\0\u0006\0\u0007\0\b\u0208\t\u0208\n\u0007\u000b\u0208\f\u0208\r2\u000e\u0208\u000f\f\u0010\f\u0011\u0208\u0012\u0208\u0013\u0007\u0014\u0208\u0015\u0208\u0016\u0007\u0017\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Tags$GetNativeTagRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Tags$GetNativeTagRequest.class) {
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

    public static NativeTagRequestBuilder newBuilder() {
        return (NativeTagRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NativeTagRequestBuilder newBuilder(Tags$GetNativeTagRequest prototype) {
        return (NativeTagRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Tags$GetNativeTagRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Tags$GetNativeTagRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Tags$GetNativeTagRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tags$GetNativeTagRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tags$GetNativeTagRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
