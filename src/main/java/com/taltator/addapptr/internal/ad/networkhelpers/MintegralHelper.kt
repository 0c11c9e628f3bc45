/*
 * Reads Mintegral settings from two inputs: an extra-info string that says whether an ad is
 * app-open, and a colon-separated ad id holding the app id, app key, placement id and unit id.
 * initAndExtractMintegralValues applies CCPA, GDPR and COPPA state from the shared consent helpers
 * to the MBridge SDK around its init call. It then returns the placement and unit ids to the
 * caller.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Application
import android.util.Log

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.Logger
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.MBridgeSDKFactory

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object MintegralHelper {
    fun isAppOpen(extraInfo: String?): Boolean {
        if (extraInfo == null) {
            return false
        }
        val extraInfoMap = try {
            // Expects key=value pairs separated by pipes, so "isAppOpen=1|x=y" gives true. An
            // entry without "=" throws an index error, which is caught below and gives false. If a
            // key repeats, its last value wins.
            extraInfo.split("|").associate {
                val split = it.split("=")
                split[0] to split[1]
            }
        } catch (e: Exception) {
            return false
        }
        val isAppOpen = extraInfoMap["isAppOpen"] ?: return false
        return isAppOpen == "1"
    }

    @Synchronized
    fun initAndExtractMintegralValues(application: Application, adId: String): ActionResult {
        val parts = adId.split(":")
        if (parts.size < 4) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(
                    PubNativeHelper::class.java,
                    "Not enough arguments for Mintegral config! Check your network key configuration."
                )
            }
            return ActionResult.Error("AdId does not have two required parts")
        }
        val appId: String
        val appKey: String
        val placementId: String
        val unitId: String
        // With exactly four parts they are read from index 0. With five or more, the first part is
        // skipped, so "x:app:key:pl:unit" gives app id "app" and unit "unit", and any parts after
        // index 4 are ignored.
        if (parts.size == 4) {
            appId = parts[0]
            appKey = parts[1]
            placementId = parts[2]
            unitId = parts[3]
        } else {
            appId = parts[1]
            appKey = parts[2]
            placementId = parts[3]
            unitId = parts[4]
        }

        val mBridgeSDK: MBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
        val sdkMap = mBridgeSDK.getMBConfigurationMap(appId, appKey)

        ConsentHelper.hasCCPAConsent?.let {
            // Do-not-track is set to the opposite of CCPA consent, and is left unset when that
            // consent is unknown.
            mBridgeSDK.setDoNotTrackStatus(!it)
        }

        // 0 = consent off, 1 = consent on
        if (ConsentHelper.isConsentRequired &&
            ConsentHelper.getConsentForNetwork(AdNetwork.MINTEGRAL) == NonIABConsent.WITHHELD) {
            mBridgeSDK.setConsentStatus(application, 0)
        } else if (ConsentHelper.isConsentRequired &&
            ConsentHelper.getConsentForNetwork(AdNetwork.MINTEGRAL) == NonIABConsent.OBTAINED) {
            mBridgeSDK.setConsentStatus(application, 1)
        }
        mBridgeSDK.init(sdkMap, application)
        mBridgeSDK.setCoppaStatus(application, ChildNetworkStopList.isChildDirected)

        return ActionResult.Success(MintegralValues(placementId, unitId))
    }

    data class MintegralValues(val placementId: String, val unitId: String)
}
