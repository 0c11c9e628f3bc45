/*
 * Small view utilities used across the app, plus the shared log tag.
 */
package it.midanix.enigmisticacruciverba

import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

const val TAG = "ENI_CRUCI"

/**
 * Builds the view's screen bounds from its top-left screen position plus its measured size, so the
 * result only makes sense after layout; a view at (100, 200) measuring 50×30 gives RectF(100, 200,
 * 150, 230).
 */
fun calculeRectOnScreen(view: View): RectF {
    val location: IntArray = IntArray(2)
    view.getLocationOnScreen(location)
    return RectF(location[0].toFloat(), location[1].toFloat(), (location[0] + view.measuredWidth).toFloat(), (location[1] + view.measuredHeight).toFloat())
}

/**
 * Helper method to inflate a view from the layout resource
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
