/*
 * Pairs an ad view with a two-element size array and an AdSizeCalculator. The calculator is seeded
 * with fixed dimensions and the system display's pixel width and height.
 */
package com.zalnenor.android.min;

import android.content.res.Resources;

public final class SizedViewHolder<T extends AdPlayerView> {
  public final T view;
  public final int[] sizes;
  public AdSizeCalculator adSize;

  public SizedViewHolder(T view) {
    this.view = view;
    sizes = new int[2];
    adSize = new AdSizeCalculator(
        1920, 1080,
        true, true,
        Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels
    );
  }
}
