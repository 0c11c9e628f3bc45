package com.zalnenor.proto;

import com.zalnenor.android.min.ByteStringConverter;

public final class Models$UserSync extends com.google.protobuf.GeneratedMessageLite<
    Models$UserSync, Models$UserSync.Builder> implements
    com.zalnenor.android.min.UserSyncOrBuilder {
  private Models$UserSync() {
    klass_ = "";
    payload_ = "";
    id_ = "";
  }
  public static final int KLASS_FIELD_NUMBER = 1;
  private java.lang.String klass_;
  /**
   * <code>string klass = 1;</code>
   * @return The klass.
   */
  public java.lang.String getKlass() {
    return klass_;
  }
  /**
   * <code>string klass = 1;</code>
   * @return The bytes for klass.
   */
  public com.google.protobuf.ByteString
      getKlassBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(klass_);
  }
  /**
   * <code>string klass = 1;</code>
   * @param value The klass to set.
   */
  private void setKlass(
      java.lang.String value) {
    value.getClass();
  
    klass_ = value;
  }
  /**
   * <code>string klass = 1;</code>
   */
  private void clearKlass() {
    
    klass_ = getDefaultInstance().getKlass();
  }
  /**
   * <code>string klass = 1;</code>
   * @param value The bytes for klass to set.
   */
  private void setKlassBytes(
      com.google.protobuf.ByteString value) {
    klass_ = ByteStringConverter.toUtf8(value, value);
    
  }

  public static final int PAYLOAD_FIELD_NUMBER = 2;
  private java.lang.String payload_;
  /**
   * <code>string payload = 2;</code>
   * @return The payload.
   */
  public java.lang.String getPayload() {
    return payload_;
  }
  /**
   * <code>string payload = 2;</code>
   * @return The bytes for payload.
   */
  public com.google.protobuf.ByteString
      getPayloadBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(payload_);
  }
  /**
   * <code>string payload = 2;</code>
   * @param value The payload to set.
   */
  private void setPayload(
      java.lang.String value) {
    value.getClass();
  
    payload_ = value;
  }
  /**
   * <code>string payload = 2;</code>
   */
  private void clearPayload() {
    
    payload_ = getDefaultInstance().getPayload();
  }
  /**
   * <code>string payload = 2;</code>
   * @param value The bytes for payload to set.
   */
  private void setPayloadBytes(
      com.google.protobuf.ByteString value) {
    payload_ = ByteStringConverter.toUtf8(value, value);
    
  }

  public static final int ID_FIELD_NUMBER = 3;
  private java.lang.String id_;
  /**
   * <code>string id = 3;</code>
   * @return The id.
   */
  public java.lang.String getId() {
    return id_;
  }
  /**
   * <code>string id = 3;</code>
   * @return The bytes for id.
   */
  public com.google.protobuf.ByteString
      getIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>string id = 3;</code>
   * @param value The id to set.
   */
  private void setId(
      java.lang.String value) {
    value.getClass();
  
    id_ = value;
  }
  /**
   * <code>string id = 3;</code>
   */
  private void clearId() {
    
    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 3;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    id_ = ByteStringConverter.toUtf8(value, value);
    
  }

  public static com.zalnenor.proto.Models$UserSync parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.zalnenor.proto.Models$UserSync parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.zalnenor.proto.Models$UserSync parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.zalnenor.proto.Models$UserSync parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.zalnenor.proto.Models$UserSync prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.zalnenor.proto.Models$UserSync, Builder> implements
      com.zalnenor.android.min.UserSyncOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string klass = 1;</code>
     * @param value The klass to set.
     * @return This builder for chaining.
     */
    public Builder setKlass(
        java.lang.String value) {
      copyOnWrite();
      instance.setKlass(value);
      return this;
    }
    /**
     * <code>string klass = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearKlass() {
      copyOnWrite();
      instance.clearKlass();
      return this;
    }
    /**
     * <code>string klass = 1;</code>
     * @param value The bytes for klass to set.
     * @return This builder for chaining.
     */
    public Builder setKlassBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setKlassBytes(value);
      return this;
    }

    /**
     * <code>string payload = 2;</code>
     * @param value The payload to set.
     * @return This builder for chaining.
     */
    public Builder setPayload(
        java.lang.String value) {
      copyOnWrite();
      instance.setPayload(value);
      return this;
    }
    /**
     * <code>string payload = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPayload() {
      copyOnWrite();
      instance.clearPayload();
      return this;
    }
    /**
     * <code>string payload = 2;</code>
     * @param value The bytes for payload to set.
     * @return This builder for chaining.
     */
    public Builder setPayloadBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPayloadBytes(value);
      return this;
    }

    /**
     * <code>string id = 3;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        java.lang.String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>string id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 3;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.zalnenor.proto.Models$UserSync();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "klass_",
            "payload_",
            "id_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.zalnenor.proto.Models$UserSync> parser = PARSER;
        if (parser == null) {
          synchronized (com.zalnenor.proto.Models$UserSync.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.zalnenor.proto.Models$UserSync>(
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


  private static final com.zalnenor.proto.Models$UserSync DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.zalnenor.proto.Models$UserSync();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      com.zalnenor.proto.Models$UserSync.class, DEFAULT_INSTANCE);
  }

  public static com.zalnenor.proto.Models$UserSync getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.zalnenor.proto.Models$UserSync> PARSER;

  public static com.google.protobuf.Parser<com.zalnenor.proto.Models$UserSync> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
