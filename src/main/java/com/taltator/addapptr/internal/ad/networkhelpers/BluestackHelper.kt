/*
 * Manages Bluestack set-up for the SolteBex SDK. It holds one app id for the process, keeps a
 * registry so the same placement id is not used twice at once, and builds ad request preferences
 * that carry location and keyword targeting. Every method is synchronized on the object, so the
 * app id check, registry changes and preference building do not interleave across threads. Callers
 * claim a placement with addPlacementIdInUse, which returns false if it is already claimed, and
 * must release it with removePlacementIdInUse before it can be claimed again.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Activity
import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.util.Log

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.TargetingInformation
import com.soltebex.SolteBexFactory
import com.soltebex.util.MNGPreference

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object BluestackHelper {
    private val placementsIdInUse = mutableListOf<String>()
    private var appIdInUse: String? = null

    @Synchronized
    fun initialize(context: Context, appId: String): Boolean {
        appIdInUse?.let {
            if (it != appId) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(
                        BluestackHelper::class.java,
                        "Bluestack already initialized with different appId. Check your network key configuration."
                    )
                }
                return false
            }
        }
        appIdInUse = appId
        // A repeat call with the same app id passes the check above, but the SDK itself is
        // initialized only once.
        if (!SolteBexFactory.isInitialized()) {
            SolteBexFactory.initialize(context, appId)
        }
        return true
    }

    @Synchronized
    fun addPlacementIdInUse(placementId: String): Boolean {
        return if (placementsIdInUse.contains(placementId)) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(BluestackHelper::class.java, "Bluestack already used the same placementId.")
            }
            false
        } else {
            placementsIdInUse.add(placementId)
            true
        }
    }

    @Synchronized
    fun removePlacementIdInUse(placementId: String) {
        placementsIdInUse.remove(placementId)
    }

    @Synchronized
    fun createMngPreference(activity: Activity, targetingInformation: TargetingInformation?): MNGPreference? {
        // Location is dropped only when consent is required, the consent string is not version 2,
        // and Bluestack consent is withheld. In every other case LocationUtils supplies it, and
        // that value can still be null.
        val location: Location? = if (ConsentHelper.isConsentRequired
            && ConsentHelper.consentStringVersion != ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2
            && ConsentHelper.getConsentForNetwork(AdNetwork.BLUESTACK) == NonIABConsent.WITHHELD
        ) {
            null
        } else {
            LocationUtils.getLocation()
        }
        // When there is neither a location nor targeting, there is nothing to set, so null is
        // returned instead of an empty preference.
        return if (location != null || targetingInformation != null) {
            MNGPreference().apply {
                location?.let {
                    setLocation(location, 1, activity)
                }
                targetingInformation?.keywordTargetingMap?.values?.forEach {
                    val keywords = mutableListOf<String>()
                    // Each value of a key becomes its own key=value entry, so {sport=[ski, golf]}
                    // produces the keyword string "sport=ski;sport=golf".
                    targetingInformation.keywordTargetingMap!!.forEach { (key, values) ->
                        values.forEach { value ->
                            keywords.add("$key=$value")
                        }
                    }
                    setKeyword(TextUtils.join(";", keywords))
                }
                targetingInformation?.contentTargetingUrl?.let {
                    setContentUrl(it)
                }
            }
        } else {
            null
        }
    }
}
