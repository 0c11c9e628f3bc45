package com.zalnenor.proto;

import com.zalnenor.android.min.LiteMessageOrBuilder;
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

public final class Configs$GetWebConfigResponse
        extends GeneratedMessageLite<Configs$GetWebConfigResponse, Configs$GetWebConfigResponse.GetWebConfigResponseBuilder>
        implements MessageLiteOrBuilder
{
    private static final Configs$GetWebConfigResponse DEFAULT_INSTANCE;
    private static volatile Parser<Configs$GetWebConfigResponse> PARSER;
    public static final int PLACEMENT_GROUPS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Models$PlacementGroup> placementGroups_ = GeneratedMessageLite.emptyProtobufList();

    static
    {
        Configs$GetWebConfigResponse localGetWebConfigResponse = new Configs$GetWebConfigResponse();
        DEFAULT_INSTANCE = localGetWebConfigResponse;
        GeneratedMessageLite.registerDefaultInstance(Configs$GetWebConfigResponse.class, localGetWebConfigResponse);
    }

    private Configs$GetWebConfigResponse()
    {
    }

    public static void access$2800(Configs$GetWebConfigResponse paramResponse, int paramInt, Models$PlacementGroup paramPlacementGroup)
    {
        paramResponse.setPlacementGroups(paramInt, paramPlacementGroup);
    }

    public static void access$2900(Configs$GetWebConfigResponse paramResponse, int paramInt, Models$PlacementGroup.Builder paramBuilder)
    {
        paramResponse.setPlacementGroups(paramInt, paramBuilder);
    }

    public static void access$3000(Configs$GetWebConfigResponse paramResponse, Models$PlacementGroup paramPlacementGroup)
    {
        paramResponse.addPlacementGroups(paramPlacementGroup);
    }

    public static void access$3100(Configs$GetWebConfigResponse paramResponse, int paramInt, Models$PlacementGroup paramPlacementGroup)
    {
        paramResponse.addPlacementGroups(paramInt, paramPlacementGroup);
    }

    public static void access$3200(Configs$GetWebConfigResponse paramResponse, Models$PlacementGroup.Builder paramBuilder)
    {
        paramResponse.addPlacementGroups(paramBuilder);
    }

    public static void access$3300(Configs$GetWebConfigResponse paramResponse, int paramInt, Models$PlacementGroup.Builder paramBuilder)
    {
        paramResponse.addPlacementGroups(paramInt, paramBuilder);
    }

    public static void access$3400(Configs$GetWebConfigResponse paramResponse, Iterable paramIterable)
    {
        paramResponse.addAllPlacementGroups(paramIterable);
    }

    public static void access$3500(Configs$GetWebConfigResponse paramResponse)
    {
        paramResponse.clearPlacementGroups();
    }

    public static void access$3600(Configs$GetWebConfigResponse paramResponse, int paramInt)
    {
        paramResponse.removePlacementGroups(paramInt);
    }

    private void addAllPlacementGroups(Iterable<? extends Models$PlacementGroup> paramIterable)
    {
        ensurePlacementGroupsIsMutable();
        AbstractMessageLite.addAll(paramIterable, this.placementGroups_);
    }

    private void addPlacementGroups(int paramInt, Models$PlacementGroup paramPlacementGroup)
    {
        paramPlacementGroup.getClass();
        ensurePlacementGroupsIsMutable();
        this.placementGroups_.add(paramInt, paramPlacementGroup);
    }

    private void addPlacementGroups(int paramInt, Models$PlacementGroup.Builder paramBuilder)
    {
        ensurePlacementGroupsIsMutable();
        this.placementGroups_.add(paramInt, paramBuilder.build());
    }

    private void addPlacementGroups(Models$PlacementGroup paramPlacementGroup)
    {
        paramPlacementGroup.getClass();
        ensurePlacementGroupsIsMutable();
        this.placementGroups_.add(paramPlacementGroup);
    }

    private void addPlacementGroups(Models$PlacementGroup.Builder paramBuilder)
    {
        ensurePlacementGroupsIsMutable();
        this.placementGroups_.add(paramBuilder.build());
    }

    private void clearPlacementGroups()
    {
        this.placementGroups_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensurePlacementGroupsIsMutable()
    {
        if (!this.placementGroups_.isModifiable()) {
            this.placementGroups_ = GeneratedMessageLite.mutableCopy(this.placementGroups_);
        }
    }

    public static Configs$GetWebConfigResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static GetWebConfigResponseBuilder newBuilder()
    {
        return (GetWebConfigResponseBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static GetWebConfigResponseBuilder newBuilder(Configs$GetWebConfigResponse paramGetWebConfigResponse)
    {
        return (GetWebConfigResponseBuilder)DEFAULT_INSTANCE.createBuilder(paramGetWebConfigResponse);
    }

    public static Configs$GetWebConfigResponse parseDelimitedFrom(InputStream paramInputStream)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static Configs$GetWebConfigResponse parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigResponse parseFrom(ByteBuffer paramByteBuffer)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
    }

    public static Configs$GetWebConfigResponse parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigResponse parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
    }

    public static Configs$GetWebConfigResponse parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigResponse parseFrom(CodedInputStream paramCodedInputStream)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
    }

    public static Configs$GetWebConfigResponse parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigResponse parseFrom(InputStream paramInputStream)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static Configs$GetWebConfigResponse parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static Configs$GetWebConfigResponse parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
    }

    public static Configs$GetWebConfigResponse parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static Parser<Configs$GetWebConfigResponse> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePlacementGroups(int paramInt)
    {
        ensurePlacementGroupsIsMutable();
        this.placementGroups_.remove(paramInt);
    }

    private void setPlacementGroups(int paramInt, Models$PlacementGroup paramPlacementGroup)
    {
        paramPlacementGroup.getClass();
        ensurePlacementGroupsIsMutable();
        this.placementGroups_.set(paramInt, paramPlacementGroup);
    }

    private void setPlacementGroups(int paramInt, Models$PlacementGroup.Builder paramBuilder)
    {
        ensurePlacementGroupsIsMutable();
        this.placementGroups_.set(paramInt, paramBuilder.build());
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
    {
        switch (paramMethodToInvoke)
        {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                return new Configs$GetWebConfigResponse();
            case NEW_BUILDER:
                return new GetWebConfigResponseBuilder(0);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[] { "placementGroups_", Models$PlacementGroup.class });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
            {
                Parser<Configs$GetWebConfigResponse> parser = PARSER;
                if (parser == null)
                {
                    synchronized (Configs$GetWebConfigResponse.class)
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

    public Models$PlacementGroup getPlacementGroups(int paramInt)
    {
        return this.placementGroups_.get(paramInt);
    }

    public int getPlacementGroupsCount()
    {
        return this.placementGroups_.size();
    }

    public List<Models$PlacementGroup> getPlacementGroupsList()
    {
        return this.placementGroups_;
    }

    public LiteMessageOrBuilder getPlacementGroupsOrBuilder(int paramInt)
    {
        return this.placementGroups_.get(paramInt);
    }

    public List<? extends LiteMessageOrBuilder> getPlacementGroupsOrBuilderList()
    {
        return this.placementGroups_;
    }

    public static final class GetWebConfigResponseBuilder
            extends GeneratedMessageLite.Builder<Configs$GetWebConfigResponse, GetWebConfigResponseBuilder>
            implements MessageLiteOrBuilder
    {
        // The int argument is ignored; it only selects this overload.
        public GetWebConfigResponseBuilder(int paramInt)
        {
            this();
        }

        public GetWebConfigResponseBuilder()
        {
            super(Configs$GetWebConfigResponse.DEFAULT_INSTANCE);
        }
    }
}
