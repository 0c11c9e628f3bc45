/*
 * Sends a request to a URI and maps the raw response body into a typed value. sendMessage
 * serialises an optional protobuf message, sends it, and returns a Result2 holding both the parsed
 * value and the response.
 */
package com.zalnenor.android.min;

import com.google.protobuf.MessageLite;

import java.net.URI;

public final class ParsedRequest<T> extends ApiRequest {

    public final Mapper<byte[], T> parser;

    public ParsedRequest(URI uri, Mapper<byte[], T> mapper) {
        super(uri);
        this.parser = Optionals.requireNonNull(mapper);
    }

    /**
     * A null message sends a null body. A RequestException from send propagates unchanged, while
     * anything the parser throws, errors included, becomes a ResponseParseException.
     */
    public final Result2<T> sendMessage(MessageLite messageLite) throws RequestException, ResponseParseException {
        byte[] byteArray;
        if (messageLite != null) {
            byteArray = messageLite.toByteArray();
        } else {
            byteArray = null;
        }
        ApiResponse response = send(byteArray);
        try {
            return new Result2<>(this.parser.apply(response.getBody()), response);
        } catch (Throwable th) {
            throw new ResponseParseException(th);
        }
    }

    public static final class Result2<T> {
        public final T value;
        public final ApiResponse response;

        public Result2(T value, ApiResponse response) {
            this.value = value;
            this.response = response;
        }
    }
}
