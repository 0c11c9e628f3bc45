/*
 * Builds a full-screen ad request once the advertising ID is ready. Its query matches the banner
 * request except that it sends "fullscreen" as the format and has no creative size.
 */
package com.melnoto.sdk.internal.adrequests

import android.util.Log
import com.melnoto.sdk.RTBFullscreenRequestConfiguration
import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.internal.consent.RTBConsentHelper
import com.melnoto.sdk.internal.helpers.RTBLogger

class RTBFullscreenAdRequestManager : RTBAdRequestManager() {
    fun requestFullscreen(configuration: RTBFullscreenRequestConfiguration) {
        // Deferred in the same way as the banner request, so it is held until RTBConsentHelper has
        // finished its ID lookup.
        RTBConsentHelper.doWhenAdvertisingIdReady {
            val request = RTBAPIRequest()

            request.queryItems["adVersion"] = RTBSDKManager.sdkVersion
            request.queryItems["reqSrc"] = "sdk"
            request.queryItems["c"] = configuration.placementId.toString()
            request.queryItems["a"] = configuration.bundleId
            request.queryItems["e"] = "fullscreen"
            request.queryItems["devId"] = configuration.deviceConfigIdentifier.toString()
            request.queryItems["IABRestriction"] = configuration.restrictions.toString()
            // Sends the text "null" when ad-ID consent is missing or the ID could not be obtained.
            request.queryItems["advertisingInfo"] = RTBConsentHelper.getAdvertisingIdString().toString()
            request.queryItems["limitAdTracking"] = RTBConsentHelper.isLimitAdTracking().toString()
            // Caller-supplied parameters are written last, so they replace any fixed key of the
            // same name.
            configuration.adParams.forEach { (key, value) ->
                request.queryItems[key] = value
            }

            if (RTBLogger.isLoggable(Log.VERBOSE)) {
                RTBLogger.v(this, "RTB Fullscreen request $request")
            }
            this.request(request)
        }
    }
}
