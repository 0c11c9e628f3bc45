/*
 * Creates a StringBuilder that starts with the given text.
 */
package com.zalnenor.android.min;

public final class StringBuilders {
  public static StringBuilder createBuilder(String initial) {
    return new StringBuilder(initial);
  }
}
