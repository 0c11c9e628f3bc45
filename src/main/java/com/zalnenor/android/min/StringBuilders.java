package com.zalnenor.android.min;

import outline.JsStrings;

/**
 * Creates StringBuilders through JsStrings.
 */
public final class StringBuilders {
  public static StringBuilder createBuilder(String initial) {
    return JsStrings.newBuilder(initial);
  }
}
