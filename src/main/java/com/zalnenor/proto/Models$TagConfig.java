package com.zalnenor.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Playback settings of a tag.
 */
public final class Models$TagConfig extends GeneratedMessageLite<Models$TagConfig, Models$TagConfig.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private Models$TagConfig() {
    }

    private int audioMode_;

    public com.zalnenor.android.min.AudioMode getAudioMode() {
        com.zalnenor.android.min.AudioMode result = com.zalnenor.android.min.AudioMode.forNumber(audioMode_);
        return result == null ? com.zalnenor.android.min.AudioMode.UNRECOGNIZED : result;
    }

    private void setAudioMode(com.zalnenor.android.min.AudioMode value) {
        audioMode_ = value.getNumber();
    }

    private com.google.protobuf.MapFieldLite<String, String> headerOverrides_ = com.google.protobuf.MapFieldLite.emptyMapField();

    private static final class HeaderOverridesDefaultEntry {
        static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    public java.util.Map<String, String> getHeaderOverridesMap() {
        return java.util.Collections.unmodifiableMap(headerOverrides_);
    }

    private void putAllHeaderOverrides(java.util.Map<String, String> values) {
        if (!headerOverrides_.isMutable()) {
            headerOverrides_ = headerOverrides_.mutableCopy();
        }
        headerOverrides_.putAll(values);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Models$TagConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Models$TagConfig, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAudioMode(com.zalnenor.android.min.AudioMode value) {
            copyOnWrite();
            instance.setAudioMode(value);
            return this;
        }

        public Builder putAllHeaderOverrides(java.util.Map<String, String> value) {
            copyOnWrite();
            instance.putAllHeaderOverrides(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Models$TagConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {
                    "audioMode_",
                    "headerOverrides_",
                    HeaderOverridesDefaultEntry.defaultEntry,
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u000c\u0002\u0032";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<Models$TagConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (Models$TagConfig.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    private static final Models$TagConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Models$TagConfig();
        GeneratedMessageLite.registerDefaultInstance(Models$TagConfig.class, DEFAULT_INSTANCE);
    }

    public static Models$TagConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Models$TagConfig> PARSER;
}
