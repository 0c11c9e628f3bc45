/*
 * Contract that gives the native tag response a tag request produced.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

/**
 * The result of a tag request.
 */
public interface RequestResult {
    Tags$GetNativeTagResponse getResponse();
}
