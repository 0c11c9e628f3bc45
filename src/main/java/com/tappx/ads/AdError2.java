/*
 * Exception that carries an error category, optional string extras and a numeric code, so callers
 * can branch on getErrorType instead of parsing a message.
 */
package com.tappx.ads;

import java.util.Map;

public class AdError2 extends Exception {

    public enum ErrorType {
        SERVER_ERROR,
        NETWORK_ERROR,
        PARSE_ERROR,
        NO_FILL,
        TRACK_ERROR
    }

    public final int code;
    public final Map<String, String> extras;
    public final ErrorType errorType;

    public AdError2(ErrorType errorType, Map<String, String> extras, int code) {
        this.errorType = errorType;
        this.extras = extras;
        this.code = code;
    }

    /**
     * Shorthand form with null extras and code -1, so readers of extras must handle a null map.
     */
    public AdError2(ErrorType errorType) {
        this(errorType, null, -1);
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }
}
