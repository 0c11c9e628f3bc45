/*
 * Maps the placement positions used in the SDK's protobuf messages to their wire numbers and back.
 * Each constant stores its number in a final field, and forNumber reverses the mapping.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * Where in the content an ad placement plays. Protobuf enum of the SDK's messages.
 */
public enum PlacementContext2 implements Internal.EnumLite {
  PlacementContextUnknown(0),
  PlacementContextPreRoll(1),
  PlacementContextMidRoll(2),
  PlacementContextPostRoll(3),
  PlacementContextStandalone(4),
  UNRECOGNIZED(-1);

  private final int value;

  PlacementContext2(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // UNRECOGNIZED marks a number unknown to this enum, so asking for its number fails.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }

  public static PlacementContext2 forNumber(int value) {
    switch (value) {
      case 0: return PlacementContextUnknown;
      case 1: return PlacementContextPreRoll;
      case 2: return PlacementContextMidRoll;
      case 3: return PlacementContextPostRoll;
      case 4: return PlacementContextStandalone;
      // Numbers outside 0 to 4, including -1, give null, so a caller must handle that case itself.
      default: return null;
    }
  }
}
