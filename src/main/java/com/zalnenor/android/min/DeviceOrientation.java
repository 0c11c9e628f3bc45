/*
 * Orientation constants with the wire numbers 0 to 2, plus UNRECOGNIZED, which has no number of
 * its own.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * Orientation of the device screen. Protobuf enum of the SDK's messages.
 */
public enum DeviceOrientation implements Internal.EnumLite {
  DeviceOrientationUnknown(0),
  DeviceOrientationLandscape(1),
  DeviceOrientationPortrait(2),
  UNRECOGNIZED(-1);

  private final int value;

  DeviceOrientation(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // Asking UNRECOGNIZED for its number throws IllegalArgumentException rather than returning -1.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }
}
