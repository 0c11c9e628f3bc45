/*
 * Verification report for an ad slot. It keeps only the slot's results whose error level is
 * verificationNotExecuted and reports them at that level. The built event is tagged with the
 * verification-failed reason. The duration argument is kept in a field of this class.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.List;

public final class VerificationFailedError extends VerificationReport {
  public final int duration;

  public VerificationFailedError(String requestId, String placementId, Tags$GetNativeTagResponse adTag, AdSlot slot,
                                 int duration) {
    // The base gets null and zero timing values for its remaining arguments.
    super(requestId, adTag, ErrorLevel.verificationNotExecuted, verificationsOf(slot), null, 0L, 0L, placementId);
    this.duration = duration;
  }

  public static boolean isNotExecuted(VerificationResult verification) {
    return verification.getErrorLevel() == ErrorLevel.verificationNotExecuted;
  }

  public static List<VerificationResult> verificationsOf(AdSlot slot) {
    return ObjectStream.copyOf(slot.options).filter(VerificationFailedError::isNotExecuted).items;
  }

  @Override
  public final void populateEvent(Models$NativeEvent.Builder builder) {
    super.populateEvent(builder);

    // Set after the base fill, so this reason is the one left on the builder.
    builder.setErrorReason2(ErrorReason.ErrorReasonVerificationFailed);
  }
}
