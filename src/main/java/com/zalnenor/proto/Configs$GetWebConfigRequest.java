package com.zalnenor.proto;

import com.zalnenor.android.min.ByteStringConverter;
import com.zalnenor.android.min.DevicePlatform;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Configs$GetWebConfigRequest
        extends GeneratedMessageLite<Configs$GetWebConfigRequest, Configs$GetWebConfigRequest.GetWebConfigRequestBuilder>
        implements MessageLiteOrBuilder
{
    public static final int APP_BUNDLE_ID_FIELD_NUMBER = 1;
    public static final int APP_HYBRID_FIELD_NUMBER = 2;
    public static final int APP_NAME_FIELD_NUMBER = 3;
    public static final int DEVICE_PLATFORM_FIELD_NUMBER = 4;
    private static final Configs$GetWebConfigRequest DEFAULT_INSTANCE;
    private static volatile Parser<Configs$GetWebConfigRequest> PARSER;
    public static final int PAGE_URL_FIELD_NUMBER = 5;
    public static final int PLACEMENT_IDS_FIELD_NUMBER = 6;
    public static final int PUBLISHER_ID_FIELD_NUMBER = 7;
    public static final int SDK_VERSION_FIELD_NUMBER = 8;
    private String appBundleId_ = "";
    private boolean appHybrid_;
    private String appName_ = "";
    private int devicePlatform_;
    private String pageUrl_ = "";
    private Internal.ProtobufList<String> placementIds_ = GeneratedMessageLite.emptyProtobufList();
    private String publisherId_ = "";
    private String sdkVersion_ = "";

    static
    {
        Configs$GetWebConfigRequest localGetWebConfigRequest = new Configs$GetWebConfigRequest();
        DEFAULT_INSTANCE = localGetWebConfigRequest;
        GeneratedMessageLite.registerDefaultInstance(Configs$GetWebConfigRequest.class, localGetWebConfigRequest);
    }

    private Configs$GetWebConfigRequest()
    {
    }

    public static void access$100(Configs$GetWebConfigRequest paramRequest, String paramString)
    {
        paramRequest.setAppBundleId(paramString);
    }

    public static void access$1000(Configs$GetWebConfigRequest paramRequest, DevicePlatform paramDevicePlatform)
    {
        paramRequest.setDevicePlatform(paramDevicePlatform);
    }

    public static void access$1100(Configs$GetWebConfigRequest paramRequest)
    {
        paramRequest.clearDevicePlatform();
    }

    public static void access$1200(Configs$GetWebConfigRequest paramRequest, String paramString)
    {
        paramRequest.setPageUrl(paramString);
    }

    public static void access$1300(Configs$GetWebConfigRequest paramRequest)
    {
        paramRequest.clearPageUrl();
    }

    public static void access$1400(Configs$GetWebConfigRequest paramRequest, ByteString paramByteString)
    {
        paramRequest.setPageUrlBytes(paramByteString);
    }

    public static void access$1500(Configs$GetWebConfigRequest paramRequest, int paramInt, String paramString)
    {
        paramRequest.setPlacementIds(paramInt, paramString);
    }

    public static void access$1600(Configs$GetWebConfigRequest paramRequest, String paramString)
    {
        paramRequest.addPlacementIds(paramString);
    }

    public static void access$1700(Configs$GetWebConfigRequest paramRequest, Iterable paramIterable)
    {
        paramRequest.addAllPlacementIds(paramIterable);
    }

    public static void access$1800(Configs$GetWebConfigRequest paramRequest)
    {
        paramRequest.clearPlacementIds();
    }

    public static void access$1900(Configs$GetWebConfigRequest paramRequest, ByteString paramByteString)
    {
        paramRequest.addPlacementIdsBytes(paramByteString);
    }

    public static void access$200(Configs$GetWebConfigRequest paramRequest)
    {
        paramRequest.clearAppBundleId();
    }

    public static void access$2000(Configs$GetWebConfigRequest paramRequest, String paramString)
    {
        paramRequest.setPublisherId(paramString);
    }

    public static void access$2100(Configs$GetWebConfigRequest paramRequest)
    {
        paramRequest.clearPublisherId();
    }

    public static void access$2200(Configs$GetWebConfigRequest paramRequest, ByteString paramByteString)
    {
        paramRequest.setPublisherIdBytes(paramByteString);
    }

    public static void access$2300(Configs$GetWebConfigRequest paramRequest, String paramString)
    {
        paramRequest.setSdkVersion(paramString);
    }

    public static void access$2400(Configs$GetWebConfigRequest paramRequest)
    {
        paramRequest.clearSdkVersion();
    }

    public static void access$2500(Configs$GetWebConfigRequest paramRequest, ByteString paramByteString)
    {
        paramRequest.setSdkVersionBytes(paramByteString);
    }

    public static void access$300(Configs$GetWebConfigRequest paramRequest, ByteString paramByteString)
    {
        paramRequest.setAppBundleIdBytes(paramByteString);
    }

    public static void access$400(Configs$GetWebConfigRequest paramRequest, boolean paramBoolean)
    {
        paramRequest.setAppHybrid(paramBoolean);
    }

    public static void access$500(Configs$GetWebConfigRequest paramRequest)
    {
        paramRequest.clearAppHybrid();
    }

    public static void access$600(Configs$GetWebConfigRequest paramRequest, String paramString)
    {
        paramRequest.setAppName(paramString);
    }

    public static void access$700(Configs$GetWebConfigRequest paramRequest)
    {
        paramRequest.clearAppName();
    }

    public static void access$800(Configs$GetWebConfigRequest paramRequest, ByteString paramByteString)
    {
        paramRequest.setAppNameBytes(paramByteString);
    }

    public static void access$900(Configs$GetWebConfigRequest paramRequest, int paramInt)
    {
        paramRequest.setDevicePlatformValue(paramInt);
    }

    private void addAllPlacementIds(Iterable<String> paramIterable)
    {
        ensurePlacementIdsIsMutable();
        AbstractMessageLite.addAll(paramIterable, this.placementIds_);
    }

    private void addPlacementIds(String paramString)
    {
        paramString.getClass();
        ensurePlacementIdsIsMutable();
        this.placementIds_.add(paramString);
    }

    private void addPlacementIdsBytes(ByteString paramByteString)
    {
        paramByteString.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
        ensurePlacementIdsIsMutable();
        this.placementIds_.add(paramByteString.toStringUtf8());
    }

    private void clearAppBundleId()
    {
        this.appBundleId_ = getDefaultInstance().getAppBundleId();
    }

    private void clearAppHybrid()
    {
        this.appHybrid_ = false;
    }

    private void clearAppName()
    {
        this.appName_ = getDefaultInstance().getAppName();
    }

    private void clearDevicePlatform()
    {
        this.devicePlatform_ = 0;
    }

    private void clearPageUrl()
    {
        this.pageUrl_ = getDefaultInstance().getPageUrl();
    }

    private void clearPlacementIds()
    {
        this.placementIds_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearPublisherId()
    {
        this.publisherId_ = getDefaultInstance().getPublisherId();
    }

    private void clearSdkVersion()
    {
        this.sdkVersion_ = getDefaultInstance().getSdkVersion();
    }

    private void ensurePlacementIdsIsMutable()
    {
        if (!this.placementIds_.isModifiable()) {
            this.placementIds_ = GeneratedMessageLite.mutableCopy(this.placementIds_);
        }
    }

    public static Configs$GetWebConfigRequest getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static GetWebConfigRequestBuilder newBuilder()
    {
        return (GetWebConfigRequestBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static GetWebConfigRequestBuilder newBuilder(Configs$GetWebConfigRequest paramGetWebConfigRequest)
    {
        return (GetWebConfigRequestBuilder)DEFAULT_INSTANCE.createBuilder(paramGetWebConfigRequest);
    }

    public static Configs$GetWebConfigRequest parseDelimitedFrom(InputStream paramInputStream)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static Configs$GetWebConfigRequest parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigRequest parseFrom(ByteBuffer paramByteBuffer)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
    }

    public static Configs$GetWebConfigRequest parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigRequest parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
    }

    public static Configs$GetWebConfigRequest parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigRequest parseFrom(CodedInputStream paramCodedInputStream)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
    }

    public static Configs$GetWebConfigRequest parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigRequest parseFrom(InputStream paramInputStream)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static Configs$GetWebConfigRequest parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigRequest parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
    }

    public static Configs$GetWebConfigRequest parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static Parser<Configs$GetWebConfigRequest> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppBundleId(String paramString)
    {
        paramString.getClass();
        this.appBundleId_ = paramString;
    }

    private void setAppBundleIdBytes(ByteString paramByteString)
    {
        this.appBundleId_ = ByteStringConverter.toUtf8(paramByteString, paramByteString);
    }

    private void setAppHybrid(boolean paramBoolean)
    {
        this.appHybrid_ = paramBoolean;
    }

    private void setAppName(String paramString)
    {
        paramString.getClass();
        this.appName_ = paramString;
    }

    private void setAppNameBytes(ByteString paramByteString)
    {
        this.appName_ = ByteStringConverter.toUtf8(paramByteString, paramByteString);
    }

    private void setDevicePlatform(DevicePlatform paramDevicePlatform)
    {
        paramDevicePlatform.getClass();
        this.devicePlatform_ = paramDevicePlatform.getNumber();
    }

    private void setDevicePlatformValue(int paramInt)
    {
        this.devicePlatform_ = paramInt;
    }

    private void setPageUrl(String paramString)
    {
        paramString.getClass();
        this.pageUrl_ = paramString;
    }

    private void setPageUrlBytes(ByteString paramByteString)
    {
        this.pageUrl_ = ByteStringConverter.toUtf8(paramByteString, paramByteString);
    }

    private void setPlacementIds(int paramInt, String paramString)
    {
        paramString.getClass();
        ensurePlacementIdsIsMutable();
        this.placementIds_.set(paramInt, paramString);
    }

    private void setPublisherId(String paramString)
    {
        paramString.getClass();
        this.publisherId_ = paramString;
    }

    private void setPublisherIdBytes(ByteString paramByteString)
    {
        this.publisherId_ = ByteStringConverter.toUtf8(paramByteString, paramByteString);
    }

    private void setSdkVersion(String paramString)
    {
        paramString.getClass();
        this.sdkVersion_ = paramString;
    }

    private void setSdkVersionBytes(ByteString paramByteString)
    {
        this.sdkVersion_ = ByteStringConverter.toUtf8(paramByteString, paramByteString);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
    {
        switch (paramMethodToInvoke)
        {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                return new Configs$GetWebConfigRequest();
            case NEW_BUILDER:
                return new GetWebConfigRequestBuilder(0);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\u0001\0\u0001\u0208\u0002\u0007\u0003\u0208\u0004\f\u0005\u0208\u0006\u021a\u0007\u0208\b\u0208", new Object[] { "appBundleId_", "appHybrid_", "appName_", "devicePlatform_", "pageUrl_", "placementIds_", "publisherId_", "sdkVersion_" });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
            {
                Parser<Configs$GetWebConfigRequest> parser = PARSER;
                if (parser == null)
                {
                    synchronized (Configs$GetWebConfigRequest.class)
                    {
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    public String getAppBundleId()
    {
        return this.appBundleId_;
    }

    public ByteString getAppBundleIdBytes()
    {
        return ByteString.copyFromUtf8(this.appBundleId_);
    }

    public boolean getAppHybrid()
    {
        return this.appHybrid_;
    }

    public String getAppName()
    {
        return this.appName_;
    }

    public ByteString getAppNameBytes()
    {
        return ByteString.copyFromUtf8(this.appName_);
    }

    public DevicePlatform getDevicePlatform()
    {
        DevicePlatform localDevicePlatform2 = DevicePlatform.forNumber(this.devicePlatform_);
        DevicePlatform localDevicePlatform1 = localDevicePlatform2;
        if (localDevicePlatform2 == null) {
            localDevicePlatform1 = DevicePlatform.UNRECOGNIZED;
        }
        return localDevicePlatform1;
    }

    public int getDevicePlatformValue()
    {
        return this.devicePlatform_;
    }

    public String getPageUrl()
    {
        return this.pageUrl_;
    }

    public ByteString getPageUrlBytes()
    {
        return ByteString.copyFromUtf8(this.pageUrl_);
    }

    public String getPlacementIds(int paramInt)
    {
        return this.placementIds_.get(paramInt);
    }

    public ByteString getPlacementIdsBytes(int paramInt)
    {
        return ByteString.copyFromUtf8(this.placementIds_.get(paramInt));
    }

    public int getPlacementIdsCount()
    {
        return this.placementIds_.size();
    }

    public List<String> getPlacementIdsList()
    {
        return this.placementIds_;
    }

    public String getPublisherId()
    {
        return this.publisherId_;
    }

    public ByteString getPublisherIdBytes()
    {
        return ByteString.copyFromUtf8(this.publisherId_);
    }

    public String getSdkVersion()
    {
        return this.sdkVersion_;
    }

    public ByteString getSdkVersionBytes()
    {
        return ByteString.copyFromUtf8(this.sdkVersion_);
    }

    public static final class GetWebConfigRequestBuilder
            extends GeneratedMessageLite.Builder<Configs$GetWebConfigRequest, GetWebConfigRequestBuilder>
            implements MessageLiteOrBuilder
    {
        // The int argument is ignored; it only selects this overload.
        public GetWebConfigRequestBuilder(int paramInt)
        {
            this();
        }

        public GetWebConfigRequestBuilder()
        {
            super(Configs$GetWebConfigRequest.DEFAULT_INSTANCE);
        }
    }
}
