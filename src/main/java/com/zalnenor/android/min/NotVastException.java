/*
 * Checked exception for input that is not valid VAST, such as an unreadable time offset.
 */
package com.zalnenor.android.min;

/**
 * Input that is not valid VAST.
 */
public final class NotVastException extends Exception {
    public NotVastException(String message, Throwable cause) {
        super(message, cause);
    }
}
