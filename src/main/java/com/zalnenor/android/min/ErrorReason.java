/*
 * Maps the error reasons used in the SDK's protobuf messages to their wire numbers and back; each
 * constant keeps its number in a final field.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * Reason reported with an error event. Protobuf enum of the SDK's messages.
 */
public enum ErrorReason implements Internal.EnumLite {
  ErrorReasonUnknown(0),
  ErrorReasonNoFill(1),
  ErrorReasonMediaPlaybackFailed(2),
  ErrorReasonVerificationFailed(3),
  UNRECOGNIZED(-1);

  private final int value;

  ErrorReason(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // UNRECOGNIZED stands for a number this enum does not know, so it has no number of its own to
    // give.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }

  public static ErrorReason forNumber(int value) {
    switch (value) {
      case 0: return ErrorReasonUnknown;
      case 1: return ErrorReasonNoFill;
      case 2: return ErrorReasonMediaPlaybackFailed;
      case 3: return ErrorReasonVerificationFailed;
      // Any other number, including -1, yields null rather than UNRECOGNIZED.
      default: return null;
    }
  }
}
