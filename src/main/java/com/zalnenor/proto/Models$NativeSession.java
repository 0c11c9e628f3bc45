package com.zalnenor.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The session the server created for the native SDK.
 */
public final class Models$NativeSession extends GeneratedMessageLite<Models$NativeSession, Models$NativeSession.NativeSessionBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private Models$NativeSession() {
    }

    public static NativeSessionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NativeSessionBuilder newBuilder(Models$NativeSession prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class NativeSessionBuilder extends GeneratedMessageLite.Builder<Models$NativeSession, NativeSessionBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private NativeSessionBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Models$NativeSession();
            case NEW_BUILDER:
                return new NativeSessionBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {
                };
                String info = "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<Models$NativeSession> parser = PARSER;
                if (parser == null) {
                    synchronized (Models$NativeSession.class) {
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

    private static final Models$NativeSession DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Models$NativeSession();
        GeneratedMessageLite.registerDefaultInstance(Models$NativeSession.class, DEFAULT_INSTANCE);
    }

    public static Models$NativeSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Models$NativeSession> PARSER;
}
