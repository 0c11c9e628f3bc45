/*
 * An exception for a rejected VAST document. It prefixes the reason with "invalid vast: " and
 * returns the error code chosen by the caller.
 */
package com.zalnenor.android.min;

public final class InvalidVastException extends AdException {

    public final int errorCode;

    public InvalidVastException(String reason, int errorCode) {
        super(StringHelper.joinWith("invalid vast: ", reason), null);
        this.errorCode = errorCode;
    }

    @Override public final int getErrorCode() {
        return errorCode;
    }

}
