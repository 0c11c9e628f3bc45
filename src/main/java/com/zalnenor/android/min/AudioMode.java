/*
 * Maps the wire numbers 0 to 3 to the four sound modes; UNRECOGNIZED stands for any other number.
 */
package com.zalnenor.android.min;

import com.google.protobuf.Internal;

/**
 * How a tag sets the sound of its ad. Protobuf enum of the SDK's messages.
 */
public enum AudioMode implements Internal.EnumLite {
  AudioModeMuted(0),
  AudioModeAudible(1),
  AudioModeRetainMuted(2),
  AudioModeRetainAudible(3),
  UNRECOGNIZED(-1);

  private final int value;

  AudioMode(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // Asking UNRECOGNIZED for its number throws IllegalArgumentException instead of returning -1.
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return value;
  }

  public static AudioMode forNumber(int value) {
    switch (value) {
      case 0: return AudioModeMuted;
      case 1: return AudioModeAudible;
      case 2: return AudioModeRetainMuted;
      case 3: return AudioModeRetainAudible;
      // Numbers outside 0 to 3 give null, so callers must handle forNumber(4) returning null
      // rather than UNRECOGNIZED.
      default: return null;
    }
  }
}
