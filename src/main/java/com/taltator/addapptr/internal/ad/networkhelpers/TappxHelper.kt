/*
 * Keeps one Tappx app key for the whole process and applies the child-directed and
 * location-collection settings to the Tappx SDK. The first init stores its key. Later calls with
 * the same key apply the settings again, while a different key gets a warning and false.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.content.Context
import android.util.Log
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger
import com.tappx.sdk.android.Tappx

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal object TappxHelper {

    /**
     * Null until the first successful init and never cleared afterwards, so the first key stays in
     * force.
     */
    private var appKeyInUse: String? = null

    fun init(context: Context, adId: String): Boolean {
        appKeyInUse?.let { currentKey ->
            if (currentKey != adId) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(
                        TappxHelper::class.java,
                        "Tappx already initialized with different app key. " +
                                "Check your network key configuration."
                    )
                }
                return false
            }
        }

        appKeyInUse = adId

        Tappx.setCoppaCompliance(context, ChildNetworkStopList.isChildDirected)
        Tappx.setCollectLocationEnabled(context, LocationUtils.isGeoTrackingEnabled)

        return true
    }
}
