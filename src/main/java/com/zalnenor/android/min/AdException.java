/*
 * An abstract base exception: each subclass supplies its error code through getErrorCode and may
 * wrap a cause.
 */
package com.zalnenor.android.min;

/**
 * An ad that could not be served; each kind reports its own error code.
 */
public abstract class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getErrorCode();
}
