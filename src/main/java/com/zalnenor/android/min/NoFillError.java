/*
 * Error for a request that got no fill. Its message gets a "no fill: " prefix, 303 goes to the
 * base class, and it reports code 7 with the no-fill reason.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.HashSet;

public final class NoFillError extends AdException2 {

  public NoFillError(String requestId, String placementId, String message, Tags$GetNativeTagResponse response, HashSet trackers) {
    super("no fill: " + message, null, requestId, placementId, response, trackers, 303);
  }

  @Override
  public final int getFeedAdErrorCode() {
    return 7;
  }

  @Override
  public final ErrorReason getErrorReason() {
    return ErrorReason.ErrorReasonNoFill;
  }
}
