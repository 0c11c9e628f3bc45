// Stands in for the AATKit core's internal.module.Utils: the dp to pixel conversion that
// FixedSizeFrameLayout calls.
package com.taltator.addapptr.internal.module

import android.content.Context
import kotlin.math.roundToInt

object Utils {
    fun convertDpToPixel(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
