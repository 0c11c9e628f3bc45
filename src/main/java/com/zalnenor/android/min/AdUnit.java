/*
 * Read-only description of an ad unit: its id, format and integer priority.
 */
package com.zalnenor.android.min;

import androidx.annotation.NonNull;

public interface AdUnit {

  @NonNull
  String getId();

  @NonNull
  CustomUserGender getFormat();

  int getPriority();
}
