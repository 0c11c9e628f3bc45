/*
 * Maps the SafeFrame access levels used in the SDK's protobuf messages to their wire numbers.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * SafeFrame access a web tag grants. Protobuf enum of the SDK's messages.
 */
public enum SafeFrameAccess implements Internal.EnumLite {
  Restricted(0),
  Open(1),
  UNRECOGNIZED(-1);

  private final int value;

  SafeFrameAccess(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // UNRECOGNIZED has no number of its own, so asking for one throws.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }
}
