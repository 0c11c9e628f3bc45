/*
 * Null test plus two substring matchers that treat a null or empty pattern collection as a match.
 */
package com.zalnenor.android.min;

import java.util.Collection;
import java.util.Objects;

public final class Checks {

  public static <T> boolean isNotNull(T value) {
    return value != null;
  }

  /**
   * True when any pattern occurs in searchIn; for example "abc" with ["x","bc"] gives true.
   * searchIn must be non-null only when patterns exist.
   */
  public static boolean containsAny(String searchIn, Collection<String> any) {
    boolean result = false;
    if(any != null && !any.isEmpty()) {
      Objects.requireNonNull(searchIn);

      for (String str : any) {
        if(searchIn.contains(str)) {
          result = true;
          break;
        }
      }
    } else {
      result = true;
    }

    return result;
  }

  /**
   * True when no pattern occurs in searchIn. Null or empty patterns also give true, so both checks
   * pass on an empty list.
   */
  public static boolean containsNone(String searchIn, Collection<String> any) {
    boolean result = false;
    if(any != null && !any.isEmpty()) {
      Objects.requireNonNull(searchIn);

      for (String str : any) {
        if (searchIn.contains(str)) {
          result = true;
          break;
        }
      }

      result = !result;
    } else {
      result = true;
    }

    return result;
  }
}
