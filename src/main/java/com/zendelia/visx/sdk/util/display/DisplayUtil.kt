/*
 * Converts between pixels and dp using the context's display density, and reads screen size,
 * status bar height and view positions. getMaxSize and getPosition take their view from the
 * manager's container, and both fall back when no container exists.
 */
package com.zendelia.visx.sdk.util.display

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import android.view.Display
import android.view.View
import com.zendelia.visx.sdk.VisxAdSDKManager
import kotlin.math.roundToInt

/**
 * Screen, view and unit helpers. Pixel to dp conversions round to the nearest whole dp.
 */
object DisplayUtil {

    /**
     * Example: 300 px at density 2.625 is 114.3, so 114 dp; a tie such as 3 px at 2.0 rounds up to
     * 2.
     */
    fun pxToDp(px: Int, context: Context): Int = (px / context.resources.displayMetrics.density).roundToInt()

    fun convertToDp(px: Int, context: Context): Int = pxToDp(px, context)

    fun toDip(px: Int, context: Context): Int = pxToDp(px, context)

    fun toDp(px: Int, context: Context): Int = pxToDp(px, context)

    /**
     * Example: 16 dp at density 2.625 is 42 px.
     */
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @Suppress("DEPRECATION")
    fun getDisplay(activity: Activity): Display? = activity.windowManager?.defaultDisplay

    fun getDisplayWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getDisplayHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    fun getScreenWidth(activity: Activity): Int = getDisplayWidth(activity)

    fun getScreenHeight(activity: Activity): Int = getDisplayHeight(activity)

    fun getSize(activity: Activity): Size = Size(getDisplayWidth(activity), getDisplayHeight(activity))

    /**
     * Reads the metrics of any context, not only an Activity.
     */
    fun getScreenSize(manager: VisxAdSDKManager): Size {
        val metrics = manager.context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * The ad can grow to the size of the view holding its container, or to the screen when the
     * container is not attached.
     */
    fun getMaxSize(manager: VisxAdSDKManager): Size {
        // A parent not yet laid out has zero size, so this falls back to the screen.
        val parent = manager.adViewContainer?.parent as? View
        return if (parent != null && parent.width > 0 && parent.height > 0) Size(parent.width, parent.height) else getScreenSize(manager)
    }

    /**
     * The container's position in dp, relative to the window.
     */
    fun getPosition(manager: VisxAdSDKManager): Point {
        val location = IntArray(2)
        // With no container, the location stays 0, 0.
        manager.adViewContainer?.getLocationInWindow(location)
        return Point(pxToDp(location[0], manager.context), pxToDp(location[1], manager.context))
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the system's status bar dimension; returns 0 when the resource is not found.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The view's bounds in window coordinates; an empty rectangle for no view.
     */
    fun getViewBounds(view: View?): Rect = bounds(view, onScreen = false)

    /**
     * The view's bounds in screen coordinates; an empty rectangle for no view.
     */
    fun getViewRect(view: View?): Rect = bounds(view, onScreen = true)

    private fun bounds(view: View?, onScreen: Boolean): Rect {
        // Left at 0, 0, 0, 0 for a null view; otherwise it spans the view's width and height from
        // its top-left corner.
        val rect = Rect()
        if (view != null) {
            val location = IntArray(2)
            if (onScreen) view.getLocationOnScreen(location) else view.getLocationInWindow(location)
            rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }
        return rect
    }
}
