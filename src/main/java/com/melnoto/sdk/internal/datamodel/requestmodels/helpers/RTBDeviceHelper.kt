/*
 * Gathers the device fields for a request: screen size, brand, model, OS, language, user agent,
 * hardware and the limit-ad-tracking status. Most values are read from Build, Locale or system
 * properties each time they are accessed. Width and height are measured only when init is given an
 * Activity, and they stay null until then.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels.helpers

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.annotation.RestrictTo
import com.melnoto.sdk.internal.consent.RTBConsentHelper
import com.melnoto.sdk.internal.datamodel.requestmodels.RTBLimitAdTrackingStatus
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object RTBDeviceHelper {
    var deviceHeight: Int? = null
        private set
    var deviceWidth: Int? = null
        private set
    val deviceType: Int
        // Always the same device type code.
        get() = 1

    val deviceMake: String
        get() = Build.BRAND
    val deviceModel: String?
        get() = Build.MODEL
    @get:JvmName("getOS")
    val os: String
        get() = "Android"
    val osVersion: String
        get() = Build.VERSION.SDK_INT.toString()
    val language: String
        get() {
            val current = Locale.getDefault()
            return current.language
        }
    val userAgent: String?
        get() = System.getProperty("http.agent")
    val deviceHardwareVersion: String
        get() = Build.HARDWARE

    fun init(activity: Activity) {
        // On API 30 and above, the window bounds are reduced by the navigation-bar and
        // display-cutout insets, ignoring whether those bars are visible; for example, bounds of
        // 1080x2400 with top 80 and bottom 120 insets give 1080 by 2200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = activity.windowManager.currentWindowMetrics
            val insets = metrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars()
                            or WindowInsets.Type.displayCutout()
                )
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val b = metrics.bounds
            deviceWidth = b.width() - insetsWidth
            deviceHeight = b.height() - insetsHeight
        } else {
            // Older releases use the deprecated default display metrics, whose pixel sizes are
            // taken without any inset subtraction.
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            deviceWidth = displayMetrics.widthPixels
            deviceHeight = displayMetrics.heightPixels
        }
    }

    /**
     * Maps the boolean from the consent helper to the enum the request model expects.
     */
    internal val isLimitAdTracking: RTBLimitAdTrackingStatus
        get() = if (RTBConsentHelper.isLimitAdTracking())
                RTBLimitAdTrackingStatus.LIMITED
            else
                RTBLimitAdTrackingStatus.NOT_LIMITED
}
