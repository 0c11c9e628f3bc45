/*
 * Computes a measured ad size from three inputs: the ad's natural pixel size, the Android measure
 * specs and fixed maximum bounds. Width and height are written into an array the caller supplies.
 * Each bound starts at its maximum and shrinks to the spec size whenever that spec is not
 * UNSPECIFIED. Depending on which specs are exact and on the aspect and viewport flags, the result
 * is the bounds themselves, the natural size, or the natural size scaled by the tighter of the two
 * bound ratios.
 */
package com.zalnenor.android.min;

import android.view.View;

public final class AdSizeCalculator {

    public final int adWidth;
    public final int adHeight;
    public final boolean keepAspect;
    public final boolean fillViewport;
    public final int maxWidth;
    public final int maxHeight;

    public AdSizeCalculator(int adWidth, int adHeight, boolean keepAspect,
                            boolean fillViewport, int maxWidth, int maxHeight) {
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.keepAspect = keepAspect;
        this.fillViewport = fillViewport;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * scrap is an output parameter, so one array can be reused across measure passes; index 0
     * receives the width and index 1 the height.
     */
    public final void measure(int widthSpec, int heightSpec, /* out */ int[] scrap) {
        if(scrap.length < 2) {
            throw new IllegalArgumentException("the output array must have minimum length of two");
        }
        int widthBound = maxWidth;
        int heightBound = maxHeight;
        // AT_MOST and EXACTLY both cap the bound at the spec size; UNSPECIFIED keeps the maximum.
        if(View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.UNSPECIFIED) {
            widthBound = Math.min(View.MeasureSpec.getSize(widthSpec), widthBound);
        }
        if(View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED) {
            heightBound = Math.min(View.MeasureSpec.getSize(heightSpec), heightBound);
        }
        final int exactBounds =
                (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY ?
                        1 : 0) +
                        (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY ?
                                1 : 0);
        final boolean boundBothExact = exactBounds == 2;
        final boolean fitBoth = (adWidth <= widthBound ? 1 : 0) + (adHeight <= heightBound ? 1 : 0) == 2;
        // Example: with both specs EXACTLY 300x200, keepAspect true and fillViewport false, the
        // result is 300x200 whatever the ad size.
        if(boundBothExact && keepAspect && !fillViewport) { // don't resize when we have exact bounds
            scrap[0] = widthBound;
            scrap[1] = heightBound;
        } else if(fitBoth && (!keepAspect || exactBounds == 0)) { // no need to resize if the ad fits
            scrap[0] = adWidth;
            scrap[1] = adHeight;
        } else {
            // Example: bounds 1080x1920 and ad 640x360 give widthRatio 1.6875 and heightRatio
            // about 5.33. The width becomes 1080 and the height becomes min(1920, round(607.5)) =
            // 608.
            float widthRatio = (float) widthBound / adWidth;
            float heightRatio = (float) heightBound / adHeight;
            if(widthRatio < heightRatio) {
                scrap[0] = widthBound;
                // Math.min keeps the rounded value from exceeding the bound.
                scrap[1] = Math.min(heightBound, Math.round(adHeight * widthRatio));
            } else {
                scrap[0] = Math.min(widthBound, Math.round(adWidth * heightRatio));
                scrap[1] = heightBound;
            }
        }
    }

}
