/*
 * Checked exception for an argument that cannot be used, keeping its message and cause.
 */
package com.zalnenor.android.min;

/**
 * An argument that could not be used, e.g. a malformed client token.
 */
public final class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
