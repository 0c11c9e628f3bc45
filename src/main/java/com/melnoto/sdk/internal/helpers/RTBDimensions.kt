package com.melnoto.sdk.internal.helpers

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * A size in dp converted to pixels with the display density, e.g. 50 at density 2.0 gives 100.
 */
internal val Int.rtbsdk_dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
