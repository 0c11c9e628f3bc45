/*
 * An exception whose message names an unsupported VAST version, with a fixed error code of 102.
 */
package com.zalnenor.android.min;

public final class UnsupportedVastVersionException extends AdException {

    public UnsupportedVastVersionException(String v) {
        super(StringHelper.joinWith("unsupported VAST version: ", v));
    }

    @Override public final int getErrorCode() {
        return 102;
    }

}
