/*
 * Gender constants with the wire numbers 0 to 3, plus UNRECOGNIZED, which has none.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * User gender given by the publisher. Protobuf enum of the SDK's messages.
 */
public enum CustomUserGender implements Internal.EnumLite {
  UserGenderUnknown(0),
  UserGenderFemale(1),
  UserGenderMale(2),
  UserGenderOther(3),
  UNRECOGNIZED(-1);

  private final int value;

  CustomUserGender(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // Asking UNRECOGNIZED for its number throws IllegalArgumentException instead of returning -1.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }
}
