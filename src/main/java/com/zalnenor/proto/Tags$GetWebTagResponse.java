package com.zalnenor.proto;

import com.zalnenor.android.min.SafeFrameAccess;
import com.zalnenor.android.min.UserSyncOrBuilder;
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

public final class Tags$GetWebTagResponse extends GeneratedMessageLite<Tags$GetWebTagResponse, Tags$GetWebTagResponse.Builder> implements MessageLiteOrBuilder {
    public static final int GROUP_PLACEMENT_IDS_FIELD_NUMBER = 3;
    public static final int MAX_BITRATE_FIELD_NUMBER = 9;
    public static final int MAX_WRAPPER_DEPTH_FIELD_NUMBER = 10;
    public static final int PLACEMENT_GROUP_ID_FIELD_NUMBER = 4;
    public static final int REPORTING_SHOULD_SAMPLE_FIELD_NUMBER = 6;
    public static final int SAFE_FRAME_ACCESS_FIELD_NUMBER = 8;
    public static final int TAG_FIELD_NUMBER = 1;
    public static final int TAG_REQUEST_ID_FIELD_NUMBER = 2;
    public static final int TRACKING_CONFIG_FIELD_NUMBER = 5;
    public static final int USER_SYNCS_FIELD_NUMBER = 7;
    public static final int VPAID_BRIDGE_URL_FIELD_NUMBER = 11;
    private static final Tags$GetWebTagResponse DEFAULT_INSTANCE;
    private static volatile Parser<Tags$GetWebTagResponse> PARSER;
    private int maxBitrate_;
    private int maxWrapperDepth_;
    private boolean reportingShouldSample_;
    private int safeFrameAccess_;
    private Models$Tag tag_;
    private Models$TrackingConfig trackingConfig_;
    private String tagRequestId_ = "";
    private String placementGroupId_ = "";
    private Internal.ProtobufList<String> groupPlacementIds_ = emptyProtobufList();
    private Internal.ProtobufList<Models$UserSync> userSyncs_ = emptyProtobufList();
    private String vpaidBridgeUrl_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Tags$GetWebTagResponse, Builder> implements MessageLiteOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder() {
            super(Tags$GetWebTagResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        Tags$GetWebTagResponse tags$GetWebTagResponse = new Tags$GetWebTagResponse();
        DEFAULT_INSTANCE = tags$GetWebTagResponse;
        GeneratedMessageLite.registerDefaultInstance(Tags$GetWebTagResponse.class, tags$GetWebTagResponse);
    }

    private Tags$GetWebTagResponse() {
    }

    public final boolean hasTag() {
        return this.tag_ != null;
    }

    public final Models$Tag getTag() {
        Models$Tag models$Tag;
        Models$Tag models$Tag2 = this.tag_;
        if (models$Tag2 == null) {
            models$Tag = Models$Tag.getDefaultInstance();
        } else {
            models$Tag = models$Tag2;
        }
        return models$Tag;
    }

    private void setTag(Models$Tag models$Tag) {
        models$Tag.getClass();
        this.tag_ = models$Tag;
    }

    private void setTag(com.zalnenor.proto.Models$Tag.Builder builder) {
        this.tag_ = builder.build();
    }

    private void mergeTag(Models$Tag models$Tag) {
        models$Tag.getClass();
        if (this.tag_ == null || this.tag_ == Models$Tag.getDefaultInstance()) {
            this.tag_ = models$Tag;
            return;
        }
        this.tag_ = Models$Tag.newBuilder(this.tag_).mergeFrom(models$Tag).buildPartial();
    }

    private void clearTag() {
        this.tag_ = null;
    }

    public final String getTagRequestId() {
        return this.tagRequestId_;
    }

    public final ByteString getTagRequestIdBytes() {
        return ByteString.copyFromUtf8(this.tagRequestId_);
    }

    private void setTagRequestId(String str) {
        str.getClass();
        this.tagRequestId_ = str;
    }

    private void clearTagRequestId() {
        this.tagRequestId_ = getDefaultInstance().getTagRequestId();
    }

    private void setTagRequestIdBytes(ByteString byteString) {
        this.tagRequestId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    public final List<String> getGroupPlacementIdsList() {
        return this.groupPlacementIds_;
    }

    public final int getGroupPlacementIdsCount() {
        return this.groupPlacementIds_.size();
    }

    public final String getGroupPlacementIds(int i) {
        return this.groupPlacementIds_.get(i);
    }

    public final ByteString getGroupPlacementIdsBytes(int i) {
        return ByteString.copyFromUtf8(this.groupPlacementIds_.get(i));
    }

    private void setGroupPlacementIds(int i, String str) {
        str.getClass();
        ensureGroupPlacementIdsIsMutable();
        this.groupPlacementIds_.set(i, str);
    }

    private void addGroupPlacementIds(String str) {
        str.getClass();
        ensureGroupPlacementIdsIsMutable();
        this.groupPlacementIds_.add(str);
    }

    private void addAllGroupPlacementIds(Iterable<String> iterable) {
        ensureGroupPlacementIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.groupPlacementIds_);
    }

    private void clearGroupPlacementIds() {
        this.groupPlacementIds_ = emptyProtobufList();
    }

    private void addGroupPlacementIdsBytes(ByteString byteString) {
        byteString.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureGroupPlacementIdsIsMutable();
        this.groupPlacementIds_.add(byteString.toStringUtf8());
    }

    private void ensureGroupPlacementIdsIsMutable() {
        Internal.ProtobufList<String> list = this.groupPlacementIds_;
        if (!list.isModifiable()) {
            this.groupPlacementIds_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public final boolean hasTrackingConfig() {
        return this.trackingConfig_ != null;
    }

    public final Models$TrackingConfig getTrackingConfig() {
        Models$TrackingConfig models$TrackingConfig;
        Models$TrackingConfig models$TrackingConfig2 = this.trackingConfig_;
        if (models$TrackingConfig2 == null) {
            models$TrackingConfig = Models$TrackingConfig.getDefaultInstance();
        } else {
            models$TrackingConfig = models$TrackingConfig2;
        }
        return models$TrackingConfig;
    }

    private void setTrackingConfig(Models$TrackingConfig models$TrackingConfig) {
        models$TrackingConfig.getClass();
        this.trackingConfig_ = models$TrackingConfig;
    }

    private void setTrackingConfig(com.zalnenor.proto.Models$TrackingConfig.Builder builder) {
        this.trackingConfig_ = builder.build();
    }

    private void mergeTrackingConfig(Models$TrackingConfig models$TrackingConfig) {
        models$TrackingConfig.getClass();
        if (this.trackingConfig_ == null || this.trackingConfig_ == Models$TrackingConfig.getDefaultInstance()) {
            this.trackingConfig_ = models$TrackingConfig;
            return;
        }
        this.trackingConfig_ = Models$TrackingConfig.newBuilder(this.trackingConfig_).mergeFrom(models$TrackingConfig).buildPartial();
    }

    private void clearTrackingConfig() {
        this.trackingConfig_ = null;
    }

    public final boolean getReportingShouldSample() {
        return this.reportingShouldSample_;
    }

    private void setReportingShouldSample(boolean z) {
        this.reportingShouldSample_ = z;
    }

    private void clearReportingShouldSample() {
        this.reportingShouldSample_ = false;
    }

    public final List<Models$UserSync> getUserSyncsList() {
        return this.userSyncs_;
    }

    public final List<? extends UserSyncOrBuilder> getUserSyncsOrBuilderList() {
        return this.userSyncs_;
    }

    public final int getUserSyncsCount() {
        return this.userSyncs_.size();
    }

    public final Models$UserSync getUserSyncs(int i) {
        return this.userSyncs_.get(i);
    }

    public final UserSyncOrBuilder getUserSyncsOrBuilder(int i) {
        return this.userSyncs_.get(i);
    }

    private void ensureUserSyncsIsMutable() {
        Internal.ProtobufList<Models$UserSync> list = this.userSyncs_;
        if (!list.isModifiable()) {
            this.userSyncs_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setUserSyncs(int i, Models$UserSync models$UserSync) {
        models$UserSync.getClass();
        ensureUserSyncsIsMutable();
        this.userSyncs_.set(i, models$UserSync);
    }

    private void setUserSyncs(int i, com.zalnenor.proto.Models$UserSync.Builder builder) {
        ensureUserSyncsIsMutable();
        this.userSyncs_.set(i, builder.build());
    }

    private void addUserSyncs(Models$UserSync models$UserSync) {
        models$UserSync.getClass();
        ensureUserSyncsIsMutable();
        this.userSyncs_.add(models$UserSync);
    }

    private void addUserSyncs(int i, Models$UserSync models$UserSync) {
        models$UserSync.getClass();
        ensureUserSyncsIsMutable();
        this.userSyncs_.add(i, models$UserSync);
    }

    private void addUserSyncs(com.zalnenor.proto.Models$UserSync.Builder builder) {
        ensureUserSyncsIsMutable();
        this.userSyncs_.add(builder.build());
    }

    private void addUserSyncs(int i, com.zalnenor.proto.Models$UserSync.Builder builder) {
        ensureUserSyncsIsMutable();
        this.userSyncs_.add(i, builder.build());
    }

    private void addAllUserSyncs(Iterable<? extends Models$UserSync> iterable) {
        ensureUserSyncsIsMutable();
        AbstractMessageLite.addAll(iterable, this.userSyncs_);
    }

    private void clearUserSyncs() {
        this.userSyncs_ = emptyProtobufList();
    }

    private void removeUserSyncs(int i) {
        ensureUserSyncsIsMutable();
        this.userSyncs_.remove(i);
    }

    public final String getPlacementGroupId() {
        return this.placementGroupId_;
    }

    public final ByteString getPlacementGroupIdBytes() {
        return ByteString.copyFromUtf8(this.placementGroupId_);
    }

    private void setPlacementGroupId(String str) {
        str.getClass();
        this.placementGroupId_ = str;
    }

    private void clearPlacementGroupId() {
        this.placementGroupId_ = getDefaultInstance().getPlacementGroupId();
    }

    private void setPlacementGroupIdBytes(ByteString byteString) {
        this.placementGroupId_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    public final SafeFrameAccess getSafeFrameAccess() {
        SafeFrameAccess safeFrameAccess;
        switch (this.safeFrameAccess_) {
            case 0:
                safeFrameAccess = SafeFrameAccess.Restricted;
                break;
            case 1:
                safeFrameAccess = SafeFrameAccess.Open;
                break;
            default:
                safeFrameAccess = null;
                break;
        }
        return safeFrameAccess == null ? SafeFrameAccess.UNRECOGNIZED : safeFrameAccess;
    }

    public final int getSafeFrameAccessValue() {
        return this.safeFrameAccess_;
    }

    private void setSafeFrameAccess(SafeFrameAccess safeFrameAccess) {
        safeFrameAccess.getClass();
        this.safeFrameAccess_ = safeFrameAccess.getNumber();
    }

    private void setSafeFrameAccessValue(int i) {
        this.safeFrameAccess_ = i;
    }

    private void clearSafeFrameAccess() {
        this.safeFrameAccess_ = 0;
    }

    public final int getMaxBitrate() {
        return this.maxBitrate_;
    }

    private void setMaxBitrate(int i) {
        this.maxBitrate_ = i;
    }

    private void clearMaxBitrate() {
        this.maxBitrate_ = 0;
    }

    public final int getMaxWrapperDepth() {
        return this.maxWrapperDepth_;
    }

    private void setMaxWrapperDepth(int i) {
        this.maxWrapperDepth_ = i;
    }

    private void clearMaxWrapperDepth() {
        this.maxWrapperDepth_ = 0;
    }

    public final String getVpaidBridgeUrl() {
        return this.vpaidBridgeUrl_;
    }

    public final ByteString getVpaidBridgeUrlBytes() {
        return ByteString.copyFromUtf8(this.vpaidBridgeUrl_);
    }

    private void setVpaidBridgeUrl(String str) {
        str.getClass();
        this.vpaidBridgeUrl_ = str;
    }

    private void clearVpaidBridgeUrl() {
        this.vpaidBridgeUrl_ = getDefaultInstance().getVpaidBridgeUrl();
    }

    private void setVpaidBridgeUrlBytes(ByteString byteString) {
        this.vpaidBridgeUrl_ = ByteStringConverter.toUtf8(byteString, byteString);
    }

    public static Tags$GetWebTagResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Tags$GetWebTagResponse tags$GetWebTagResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(tags$GetWebTagResponse);
    }

    public static Tags$GetWebTagResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Tags$GetWebTagResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Tags$GetWebTagResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Tags$GetWebTagResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Tags$GetWebTagResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Tags$GetWebTagResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Tags$GetWebTagResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tags$GetWebTagResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Tags$GetWebTagResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tags$GetWebTagResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Tags$GetWebTagResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Tags$GetWebTagResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<Tags$GetWebTagResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Tags$GetWebTagResponse();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\0\u0001\u000b\u000b\0\u0002\0\u0001\t\u0002\u0208\u0003\u021a\u0004\u0208\u0005\t\u0006\u0007\u0007\u001b\b\f\t\u0004\n\u0004\u000b\u0208", new Object[]{"tag_", "tagRequestId_", "groupPlacementIds_", "placementGroupId_", "trackingConfig_", "reportingShouldSample_", "userSyncs_", Models$UserSync.class, "safeFrameAccess_", "maxBitrate_", "maxWrapperDepth_", "vpaidBridgeUrl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Tags$GetWebTagResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Tags$GetWebTagResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
