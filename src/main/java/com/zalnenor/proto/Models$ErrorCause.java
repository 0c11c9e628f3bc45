package com.zalnenor.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * One throwable of an error event: its message and printed stack trace.
 */
public final class Models$ErrorCause extends GeneratedMessageLite<Models$ErrorCause, Models$ErrorCause.ErrorCauseBuilder> implements
        com.zalnenor.android.min.AdMessageOrBuilder {
    private Models$ErrorCause() {
        message_ = "";
        stackTrace_ = "";
    }

    private String message_;

    public String getMessage() {
        return message_;
    }

    private void setMessage(String value) {
        value.getClass();
        message_ = value;
    }

    private String stackTrace_;

    public String getStackTrace() {
        return stackTrace_;
    }

    private void setStackTrace(String value) {
        value.getClass();
        stackTrace_ = value;
    }

    public static ErrorCauseBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ErrorCauseBuilder newBuilder(Models$ErrorCause prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ErrorCauseBuilder extends GeneratedMessageLite.Builder<Models$ErrorCause, ErrorCauseBuilder> implements
            com.zalnenor.android.min.AdMessageOrBuilder {
        private ErrorCauseBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public ErrorCauseBuilder setMessage(String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        public ErrorCauseBuilder setStackTrace(String value) {
            copyOnWrite();
            instance.setStackTrace(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Models$ErrorCause();
            case NEW_BUILDER:
                return new ErrorCauseBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {
                    "message_",
                    "stackTrace_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<Models$ErrorCause> parser = PARSER;
                if (parser == null) {
                    synchronized (Models$ErrorCause.class) {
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

    private static final Models$ErrorCause DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Models$ErrorCause();
        GeneratedMessageLite.registerDefaultInstance(Models$ErrorCause.class, DEFAULT_INSTANCE);
    }

    public static Models$ErrorCause getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Models$ErrorCause> PARSER;
}
