/*
 * Configures AdColony under a single app id, with privacy options built from the shared consent
 * state and every zone id recorded so far. Zone ids come from ad ids of the form appId:zoneId,
 * which onNewAdIdDownloaded splits with parseKey, so only zones added before configure runs reach
 * AdColony.configure.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Activity
import android.util.Log

import androidx.annotation.RestrictTo

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAppOptions
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object AdColonyHelper {
    /**
     * Set on the first configure call that gets past the check and never cleared, so one app id
     * holds for the whole process; any other id makes configure return false.
     */
    private var appIdInUse: String? = null
    private val usedZoneIds = hashSetOf<String>()

    fun configure(activity: Activity, appId: String): Boolean {
        appIdInUse?.let {
            if (it != appId) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(
                        AdColonyHelper::class.java,
                        "AdColony already initialized with different appId. Check your network key configuration."
                    )
                }
                return false
            }
        }
        appIdInUse = appId

        val appOptions = AdColonyAppOptions()
        val consentRequired = ConsentHelper.isConsentRequired
        val gdprConsentString = ConsentHelper.consentString
        val ccpaConsentString = ConsentHelper.ccpaConsentString

        // The GDPR required flag is always set. At most one consent string is then passed, chosen
        // in this order: the IAB GDPR string, the CCPA string, then AdColony's own consent, sent
        // as "0" when withheld or "1" when obtained.
        appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, consentRequired)
        if (gdprConsentString != null) {
            appOptions.setPrivacyConsentString(AdColonyAppOptions.GDPR, gdprConsentString)
        } else if (ccpaConsentString != null) {
            appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, consentRequired)
            appOptions.setPrivacyConsentString(AdColonyAppOptions.CCPA, ccpaConsentString)
        } else if (ConsentHelper.getConsentForNetwork(AdNetwork.ADCOLONY) == NonIABConsent.WITHHELD) {
            // If still none, fall back to the network-specific consent
            appOptions.setPrivacyConsentString(AdColonyAppOptions.GDPR, "0")
        } else if (ConsentHelper.getConsentForNetwork(AdNetwork.ADCOLONY) == NonIABConsent.OBTAINED) {
            appOptions.setPrivacyConsentString(AdColonyAppOptions.GDPR, "1")
        }

        appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.COPPA, ChildNetworkStopList.isChildDirected)
        appOptions.setIsChildDirectedApp(ChildNetworkStopList.isChildDirected)

        // Zone ids are spread as varargs. The hash set removes duplicates and gives them in no
        // fixed order.
        AdColony.configure(activity, appOptions, appId, *usedZoneIds.toTypedArray())
        return true
    }

    fun onNewAdIdDownloaded(adId: String) {
        val key = parseKey(adId)
        if (key == null) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(AdColonyHelper::class.java, "Wrong ad id for AdColony downloaded: $adId")
            }
            return
        }
        // Only the zone part is kept. The app id part of a downloaded ad id is not compared with
        // appIdInUse.
        usedZoneIds.add(key.zoneId)
    }

    fun parseKey(adId: String): ParsedKey? {
        val split = adId.split(":")
        // For example "app1:zoneA" gives ParsedKey("app1", "zoneA"), and any parts after the
        // second are ignored. An id with no colon, including an empty string, splits into one part
        // and gives null.
        return if (split.size > 1) {
            ParsedKey(split[0], split[1])
        } else {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(this, "Not enough ad id parts for AdColony")
            }
            null
        }
    }

    data class ParsedKey(val appId: String, val zoneId: String)
}
