/*
 * Converts the orientation code of the current resource configuration into the MRAID orientation
 * name, reading the configuration again on each call. Any code other than portrait or landscape is
 * logged with its raw value and reported as "unknown".
 */
package com.zendelia.visx.sdk.mraid.orientation

import android.content.Context
import android.content.res.Configuration
import com.zendelia.visx.sdk.logger.VISXLog

/***
 * Provides the name of the current device orientation.
 */
internal object OrientationHandler {
    private val TAG = OrientationHandler::class.java.simpleName
    /**
     * Returns "portrait", "landscape" or "unknown" for the current configuration.
     */
    fun getOrientationName(context: Context): String {
        var orientationName = ""
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> orientationName = "portrait"
            Configuration.ORIENTATION_LANDSCAPE -> orientationName = "landscape"
            else -> {
                // The raw code is logged because the "unknown" name alone does not show which
                // value caused it.
                VISXLog.logInfo(TAG, "initOrientation(): UNKNOWN, orientation code: " +
                    "${context.resources.configuration.orientation}")
                orientationName = "unknown"
            }
        }
        return orientationName
    }
}
