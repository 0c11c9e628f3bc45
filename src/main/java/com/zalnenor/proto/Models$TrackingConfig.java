package com.zalnenor.proto;

import com.zalnenor.android.min.ByteStringConverter;
import com.zalnenor.android.min.PlacementContext2;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Models$TrackingConfig extends GeneratedMessageLite<Models$TrackingConfig, Models$TrackingConfig.Builder> implements MessageLiteOrBuilder {
    public static final int AUTOPLAY_FIELD_NUMBER = 1;
    public static final int CONTENT_URL_FIELD_NUMBER = 2;
    private static final Models$TrackingConfig DEFAULT_INSTANCE;
    public static final int PAGE_URL_FIELD_NUMBER = 3;
    public static final int PLACEMENT_CONTEXT_FIELD_NUMBER = 4;
    private static volatile Parser<Models$TrackingConfig> PARSER;
    private boolean autoplay_;
    private String contentUrl_ = "";
    private String pageUrl_ = "";
    private int placementContext_;

    private Models$TrackingConfig() {
    }

    // Static accessors through which other classes modify the private fields.
    public static void access$29400(Models$TrackingConfig models$TrackingConfig, boolean z) {
        models$TrackingConfig.setAutoplay(z);
    }

    public static void access$29500(Models$TrackingConfig models$TrackingConfig) {
        models$TrackingConfig.clearAutoplay();
    }

    public static void access$29600(Models$TrackingConfig models$TrackingConfig, String str) {
        models$TrackingConfig.setContentUrl(str);
    }

    public static void access$29700(Models$TrackingConfig models$TrackingConfig) {
        models$TrackingConfig.clearContentUrl();
    }

    public static void access$29800(Models$TrackingConfig models$TrackingConfig, ByteString byteString) {
        models$TrackingConfig.setContentUrlBytes(byteString);
    }

    public static void access$29900(Models$TrackingConfig models$TrackingConfig, String str) {
        models$TrackingConfig.setPageUrl(str);
    }

    public static void access$30000(Models$TrackingConfig models$TrackingConfig) {
        models$TrackingConfig.clearPageUrl();
    }

    public static void access$30100(Models$TrackingConfig models$TrackingConfig, ByteString byteString) {
        models$TrackingConfig.setPageUrlBytes(byteString);
    }

    public static void access$30200(Models$TrackingConfig models$TrackingConfig, int i) {
        models$TrackingConfig.setPlacementContextValue(i);
    }

    public static void access$30300(Models$TrackingConfig models$TrackingConfig, PlacementContext2 placementContext2) {
        models$TrackingConfig.setPlacementContext(placementContext2);
    }

    public static void access$30400(Models$TrackingConfig models$TrackingConfig) {
        models$TrackingConfig.clearPlacementContext();
    }

    private void clearAutoplay() {
        this.autoplay_ = false;
    }

    private void clearContentUrl() {
        this.contentUrl_ = getDefaultInstance().getContentUrl();
    }

    private void clearPageUrl() {
        this.pageUrl_ = getDefaultInstance().getPageUrl();
    }

    private void clearPlacementContext() {
        this.placementContext_ = 0;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Models$TrackingConfig models$TrackingConfig) {
        return DEFAULT_INSTANCE.createBuilder(models$TrackingConfig);
    }

    public static Models$TrackingConfig parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Models$TrackingConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Models$TrackingConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Models$TrackingConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAutoplay(boolean z) {
        this.autoplay_ = z;
    }

    private void setContentUrl(String str) {
        str.getClass();
        this.contentUrl_ = str;
    }

    private void setContentUrlBytes(ByteString byteString) {
        this.contentUrl_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setPageUrl(String str) {
        str.getClass();
        this.pageUrl_ = str;
    }

    private void setPageUrlBytes(ByteString byteString) {
        this.pageUrl_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    private void setPlacementContext(PlacementContext2 placementContext2) {
        placementContext2.getClass();
        this.placementContext_ = placementContext2.getNumber();
    }

    private void setPlacementContextValue(int i) {
        this.placementContext_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Models$TrackingConfig();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0208\u0004\f", new Object[]{"autoplay_", "contentUrl_", "pageUrl_", "placementContext_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Models$TrackingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (Models$TrackingConfig.class) {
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

    public boolean getAutoplay() {
        return this.autoplay_;
    }

    public ByteString getContentUrlBytes() {
        return ByteString.copyFromUtf8(this.contentUrl_);
    }

    public ByteString getPageUrlBytes() {
        return ByteString.copyFromUtf8(this.pageUrl_);
    }

    static {
        Models$TrackingConfig models$TrackingConfig = new Models$TrackingConfig();
        DEFAULT_INSTANCE = models$TrackingConfig;
        GeneratedMessageLite.registerDefaultInstance(Models$TrackingConfig.class, models$TrackingConfig);
    }

    public static Models$TrackingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Models$TrackingConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Models$TrackingConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Models$TrackingConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Models$TrackingConfig parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Models$TrackingConfig parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Models$TrackingConfig parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Models$TrackingConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Models$TrackingConfig parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Models$TrackingConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public String getContentUrl() {
        return this.contentUrl_;
    }

    public String getPageUrl() {
        return this.pageUrl_;
    }

    public PlacementContext2 getPlacementContext() {
        PlacementContext2 forNumber = PlacementContext2.forNumber(this.placementContext_);
        return forNumber == null ? PlacementContext2.UNRECOGNIZED : forNumber;
    }

    public int getPlacementContextValue() {
        return this.placementContext_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Models$TrackingConfig, Builder> implements MessageLiteOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder() {
            super(Models$TrackingConfig.DEFAULT_INSTANCE);
        }
    }
}
