/*
 * Holds the orientation request for one manager and applies it to that manager's activity. init
 * calls reset, so the handler starts inert, with orientation "none" and active true. refresh sets
 * ready and can reset first. applyOrientation records the activity's requested orientation once
 * per reset. It then locks the screen to portrait or landscape, or, for any other value, to the
 * rotation the display shows at that moment.
 */
package com.zendelia.visx.sdk.mraid.orientation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Display
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.util.display.DisplayUtil

/**
 * Changes the orientation of the current activity when needed.
 */
class OrientationPropertyHandler(val manager: VisxAdSDKManager) {

    /**
     * "portrait" and "landscape" are applied directly, and any other value locks to the current
     * display rotation.
     */
    var orientation : String? = null
    var active: Boolean = false
    /**
     * Holds the activity's requestedOrientation from before the first change, or one of the two
     * sentinels in the companion object.
     */
    var originalOrientation = 0
    var dirty : Boolean = false

    /**
     * ready turns true once the ad request is posted; only then does a new orientation request
     * apply at once. shouldRefresh makes that refresh start again from the reset state.
     */
    var ready = false
    var shouldRefresh = false
    var isExpanded = false

    /**
     * The flag is cleared after reset, so only the first refresh after shouldRefresh is set starts
     * from the reset state; ready becomes true in both cases.
     */
    fun refresh() {
        if (shouldRefresh) {
            reset()
            shouldRefresh = false
        }
        ready = true
    }

    init {
        reset()
    }


    /**
     * Applies the requested orientation to the current activity of the [VisxAdSDKManager].
     */
    @SuppressLint("SwitchIntDef")
    fun applyOrientation() {
        // Just after reset (active true, orientation "none") the condition is false and nothing
        // changes; it applies only once the orientation is changed or active is cleared.
        if ((!active || orientation != "none")) {
            val activity: Activity? = manager.activity

            // Captured only while the DEFAULT sentinel is present, so later calls keep the first
            // recorded value until the next reset.
            if (originalOrientation == DEFAULT_ORIENTATION) {
                if (activity != null) {
                    originalOrientation = activity.requestedOrientation
                } else {
                    originalOrientation = NO_ACTIVITY_ORIENTATION
                }
            }

            when {
                // With no activity, the ?. call skips the assignment.
                orientation == "portrait" -> activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                orientation == "landscape" -> activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else -> if (activity != null) {
                    val display: Display? = DisplayUtil.getDisplay(activity)
                    val rotation: Int? = (display?.rotation)
                    // True when the display is taller than wide at rotation 0 or 180, or wider
                    // than tall at 90 or 270, which means its unrotated shape is portrait; it is
                    // false when no display is found.
                    val naturalPortrait: Boolean = rotation != null &&
                        ((rotation == ROTATION_0 || rotation == ROTATION_180) &&
                            DisplayUtil.getDisplayHeight(activity) > DisplayUtil.getDisplayWidth(activity) ||
                            (rotation == ROTATION_90 || rotation == ROTATION_270) &&
                            DisplayUtil.getDisplayHeight(activity) < DisplayUtil.getDisplayWidth(activity))
                    // A null rotation is treated as 0. For example, a phone at rotation 1 with
                    // width 1920 and height 1080 is naturalPortrait and locks to LANDSCAPE, while
                    // a tablet at rotation 0 that is wider than tall also gives LANDSCAPE.
                    val newOrientation: Int = when (rotation ?: 0) {
                        ROTATION_0 -> if (naturalPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ROTATION_90 -> if (naturalPortrait) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        ROTATION_180 -> if (naturalPortrait) ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT else
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        ROTATION_270 -> if (naturalPortrait) ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE else
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    }

                    activity.requestedOrientation = newOrientation
                }
            }
        }
    }

    // reset the orientation values to standard
    fun reset() {
        // "none" together with active true keeps applyOrientation from acting until a new
        // orientation is set.
        orientation = "none"
        active = true
        originalOrientation =  DEFAULT_ORIENTATION
        dirty = false
    }


    // helper constants for calculating current orientation
    companion object {
        private const val DEFAULT_ORIENTATION = -999
        // stored as original orientation when no activity is available
        private const val NO_ACTIVITY_ORIENTATION = -11
        /**
         * These match the 0 to 3 values that Display.getRotation returns for the Surface rotation
         * constants.
         */
        private const val ROTATION_0: Int = 0
        private const val ROTATION_90: Int = 1
        private const val ROTATION_180: Int = 2
        private const val ROTATION_270: Int = 3
    }


}
