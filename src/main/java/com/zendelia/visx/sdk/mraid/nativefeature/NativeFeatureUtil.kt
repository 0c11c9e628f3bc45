/*
 * Builds a new map from MRAID feature names to support flags on each call. Only "sms" and
 * "storePicture" depend on the device or the granted permissions; the other four features are
 * always reported as true.
 */
package com.zendelia.visx.sdk.mraid.nativefeature

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * Contains util methods for native MRAID features.
 *
 */
internal object NativeFeatureUtil {
    fun getSupportedFeatures(context: Context): HashMap<String, Boolean> {
        val supports: HashMap<String, Boolean> = HashMap<String, Boolean>()
        // "sms" is true only when the package manager reports the telephony hardware feature.
        supports["sms"] = context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        supports["tel"] = true
        supports["calendar"] = true
        // This is checked at call time, so the result follows the current grant of
        // WRITE_EXTERNAL_STORAGE.
        supports["storePicture"] =
            context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        supports["inlineVideo"] = true
        supports["location"] = true
        return supports
    }
}
