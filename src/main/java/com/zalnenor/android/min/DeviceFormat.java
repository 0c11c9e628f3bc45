/*
 * Form factor constants with the wire numbers 0 to 2, plus UNRECOGNIZED, which has no number.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * Form factor of the device. Protobuf enum of the SDK's messages.
 */
public enum DeviceFormat implements Internal.EnumLite {
  DeviceFormatUnknown(0),
  DeviceFormatPhone(1),
  DeviceFormatTablet(2),
  UNRECOGNIZED(-1);

  private final int value;

  DeviceFormat(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // Asking UNRECOGNIZED for its number throws IllegalArgumentException.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }
}
