/*
 * Maps the wire numbers 0 and 1 to platform constants; UNRECOGNIZED stands for any other number.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * Platform of the requesting device. Protobuf enum of the SDK's messages.
 */
public enum DevicePlatform implements Internal.EnumLite {
  DevicePlatformUnknown(0),
  DevicePlatformAndroid(1),
  UNRECOGNIZED(-1);

  private final int value;

  DevicePlatform(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // Asking UNRECOGNIZED for its number throws IllegalArgumentException.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }

  public static DevicePlatform forNumber(int value) {
    switch (value) {
      case 0: return DevicePlatformUnknown;
      case 1: return DevicePlatformAndroid;
      // Unknown numbers give null, not UNRECOGNIZED, so forNumber(2) returns null.
      default: return null;
    }
  }
}
