/*
 * Builds a banner ad request from a placement configuration and a size, then sends it through the
 * inherited request path.
 */
package com.melnoto.sdk.internal.adrequests

import android.util.Log
import androidx.annotation.RestrictTo
import com.melnoto.sdk.RTBBannerRequestConfiguration
import com.melnoto.sdk.RTBBannerSize
import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.internal.consent.RTBConsentHelper
import com.melnoto.sdk.internal.helpers.RTBLogger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class RTBBannerAdRequestManager : RTBAdRequestManager() {

    fun requestBanner(configuration: RTBBannerRequestConfiguration, bannerSize: RTBBannerSize) {
        // The query is built inside the callback so that the advertising ID and tracking flag have
        // been resolved first. Nothing is sent until RTBConsentHelper.init has completed its
        // lookup.
        RTBConsentHelper.doWhenAdvertisingIdReady {
            val request = RTBAPIRequest()

            request.queryItems["adVersion"] = RTBSDKManager.sdkVersion
            request.queryItems["reqSrc"] = "sdk"
            request.queryItems["c"] = configuration.placementId.toString()
            request.queryItems["a"] = configuration.bundleId
            request.queryItems["e"] = "banner"
            // A 320 by 50 size is sent as "320x50".
            request.queryItems["creativeSize"] = "${bannerSize.width}x${bannerSize.height}"
            request.queryItems["devId"] = configuration.deviceConfigIdentifier.toString()
            request.queryItems["IABRestriction"] = configuration.restrictions.toString()
            // When there is no consent or no ID, Kotlin's nullable toString sends the literal text
            // "null".
            request.queryItems["advertisingInfo"] = RTBConsentHelper.getAdvertisingIdString().toString()
            request.queryItems["limitAdTracking"] = RTBConsentHelper.isLimitAdTracking().toString()
            // adParams are applied last, so a caller key such as "reqSrc" overrides the fixed
            // value written above.
            configuration.adParams.forEach { (key, value) ->
                request.queryItems[key] = value
            }

            if (RTBLogger.isLoggable(Log.VERBOSE)) {
                RTBLogger.v(this, "RTB Banner request $request")
            }
            // The request is sent from the thread that runs the callback, which may be the
            // advertising-ID thread.
            this.request(request)
        }
    }
}
