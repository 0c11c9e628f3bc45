/*
 * Immutable TrackingInfo holding a string value and a boolean flag, both returned unchanged by its
 * getters.
 */
package com.zalnenor.android.min;

public final class TaggedValue implements TrackingInfo {
  public final String value;
  public final boolean flag;

  public TaggedValue(String value, boolean flag) {
    this.value = value;
    this.flag = flag;
  }

  @Override public final String getValue() {
    return value;
  }

  @Override public final boolean isFlag() {
    return flag;
  }
}
