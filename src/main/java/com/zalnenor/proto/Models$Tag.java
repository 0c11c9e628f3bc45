package com.zalnenor.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The ad tag of a tag response.
 */
public final class Models$Tag extends GeneratedMessageLite<Models$Tag, Models$Tag.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private Models$Tag() {
    }

    private Models$TagConfig config_;

    public Models$TagConfig getConfig() {
        return config_ == null ? Models$TagConfig.getDefaultInstance() : config_;
    }

    private void setConfig(Models$TagConfig value) {
        value.getClass();
        config_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Models$Tag prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Models$Tag, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setConfig(Models$TagConfig value) {
            copyOnWrite();
            instance.setConfig(value);
            return this;
        }

        public Builder setConfig(Models$TagConfig.Builder builderForValue) {
            copyOnWrite();
            instance.setConfig(builderForValue.build());
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Models$Tag();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {
                    "config_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<Models$Tag> parser = PARSER;
                if (parser == null) {
                    synchronized (Models$Tag.class) {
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

    private static final Models$Tag DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Models$Tag();
        GeneratedMessageLite.registerDefaultInstance(Models$Tag.class, DEFAULT_INSTANCE);
    }

    public static Models$Tag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Models$Tag> PARSER;
}
