/*
 * Parses Gravite RTB ad ids of the form bundleId:placementId. Only when the parse succeeds does it
 * copy the shared geo-tracking and child-directed flags into the global RTBSDKManager settings.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.util.Log

import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger
import com.melnoto.sdk.RTBSDKManager

object GraviteRTBHelper {

    fun setUpAndParseKey(adId: String): ParsedKey? {
        val split = adId.split(":")
        // Parts after the second are ignored.
        return if (split.size >= 2) {
            val parsedKey = try {
                // For example "com.app:42" gives placement 42. "com.app:abc" throws, returns null
                // and leaves RTBSDKManager unchanged.
                ParsedKey(split[0], split[1].toInt())
            } catch (e: NumberFormatException) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(this, "Error parsing key for Gravite RTB", e)
                }
                return null
            }

            // These flags are set again on every successful parse, so they follow the current
            // shared state.
            RTBSDKManager.useGeoLocation = LocationUtils.isGeoTrackingEnabled
            RTBSDKManager.isChildDirected = ChildNetworkStopList.isChildDirected
            parsedKey
        } else {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(
                    this,
                    "Not enough arguments for Gravite RTB config! Check your network key configuration."
                )
            }
            null
        }
    }

    data class ParsedKey(val bundleId: String, val placementId: Int)
}
