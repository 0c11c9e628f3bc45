/*
 * Maps the wire numbers 0 and 1 to constants; UNRECOGNIZED stands for any other number and has
 * none of its own.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * Ad type of a tag request or event. Protobuf enum of the SDK's messages.
 */
public enum AdType2 implements Internal.EnumLite {
  AdTypeUnknown(0),
  AdTypeInterstitial(1),
  UNRECOGNIZED(-1);

  private final int value;

  AdType2(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // Asking UNRECOGNIZED for its number throws IllegalArgumentException rather than returning -1.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }

  public static AdType2 forNumber(int value) {
    switch (value) {
      case 0: return AdTypeUnknown;
      case 1: return AdTypeInterstitial;
      // Unknown numbers give null here, not UNRECOGNIZED, so forNumber(5) returns null.
      default: return null;
    }
  }
}
