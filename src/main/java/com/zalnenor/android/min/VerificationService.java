/*
 * Maps the ad verification services used in the SDK's protobuf messages to their wire numbers.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * Ad verification services the SDK supports. Protobuf enum of the SDK's messages.
 */
public enum VerificationService implements Internal.EnumLite {
  VerificationServiceUnknown(0),
  VerificationServiceMoat(1),
  VerificationServiceOpenMeasurement(2),
  UNRECOGNIZED(-1);

  private final int value;

  VerificationService(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // UNRECOGNIZED stands for an unknown number and so has none to return; asking for it throws.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }
}
