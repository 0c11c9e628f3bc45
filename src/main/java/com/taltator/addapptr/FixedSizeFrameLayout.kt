/*
 * A FrameLayout that keeps one width and height, taken as pixels or converted from dp, sets them
 * as its layout params and caps the parent's measure specs to them during measuring.
 */
package com.taltator.addapptr

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.taltator.addapptr.internal.module.Utils

@SuppressLint("ViewConstructor")
open class FixedSizeFrameLayout(
        context: Context,
        width: Int,
        height: Int,
        dimensionsInPixels: Boolean
) : FrameLayout(context) {
    val myWidth: Int
    val myHeight: Int

    init {
        if (dimensionsInPixels) {
            myWidth = width
            myHeight = height
        } else {
            // A zero dimension stays 0 without conversion, which later turns off the capping in
            // onMeasure.
            myWidth = if (width == 0) 0 else Utils.convertDpToPixel(getContext(), width)
            myHeight = if (height == 0) 0 else Utils.convertDpToPixel(getContext(), height)
        }
        layoutParams = ViewGroup.LayoutParams(myWidth, myHeight)
    }

    /**
     * Caps a spec at the preferred size: AT_MOST 500 with preferred 320 gives AT_MOST 320; EXACTLY
     * keeps the parent's size; any other mode, such as UNSPECIFIED, becomes EXACTLY the preferred
     * size.
     */
    private fun adjustDimensionSpec(dimensionSpec: Int, preferredDimensionSize: Int): Int {
        val size = MeasureSpec.getSize(dimensionSpec)
        val mode = MeasureSpec.getMode(dimensionSpec)
        return when (mode) {
            MeasureSpec.AT_MOST -> {
                // Respect size but no more than preferredDimensionSize
                MeasureSpec.makeMeasureSpec(size.coerceAtMost(preferredDimensionSize), MeasureSpec.AT_MOST)
            }
            MeasureSpec.EXACTLY -> {
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            }
            else -> {
                MeasureSpec.makeMeasureSpec(preferredDimensionSize, MeasureSpec.EXACTLY)
            }
        }
    }

    // constrains the measure specs to the fixed size when both dimensions are set
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (myWidth > 0 && myHeight > 0) {
            val widthAdjusted = adjustDimensionSpec(widthMeasureSpec, myWidth)
            val heightAdjusted = adjustDimensionSpec(heightMeasureSpec, myHeight)
            super.onMeasure(widthAdjusted, heightAdjusted)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
