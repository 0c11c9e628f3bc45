/*
 * Reads the IAB TCF v2 string from shared preferences and, when it is present, derives two yes/no
 * consents from the TCF binary strings through RTBTCF2ConsentReader. When no string is stored,
 * both consents become null, and the getters treat null as granted. The derived values live in the
 * companion object, so every instance shares the result of the most recent reconfigure.
 * RTBConsentHelper calls reconfigure at init and after each preference change.
 */
package com.melnoto.sdk.internal.consent

import android.content.Context
import android.util.Log
import androidx.annotation.RestrictTo
import com.melnoto.sdk.internal.helpers.RTBLogger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class RTBGDPRConsentImplementation {

    companion object {
        /**
         * SharedPreferences key for IAB TCF 2.0 consent string.
         */
        const val IAB_TC_STRING_KEY = "IABTCF_TCString"

        /**
         * These are companion-level, so they are shared by every instance rather than held per
         * object.
         */
        private var adIdConsent: Boolean? = null
        private var locationConsent: Boolean? = null
    }

    var consentString: String? = null
        private set

    /**
     * Reads as true until a TC string has been parsed, and again after the string is removed.
     */
    val addApptrHasConsentForAdId: Boolean
        get() = adIdConsent ?: true

    val addApptrHasConsentForLocation: Boolean
        get() = locationConsent ?: true

    internal enum class ConsentStringVersion {
        CONSENT_VERSION_UNKNOWN, CONSENT_VERSION_2
    }

    fun reconfigure(context: Context) {
        var consentVersion: ConsentStringVersion = ConsentStringVersion.CONSENT_VERSION_UNKNOWN
        // This local shadows the property; the property is assigned from it after parsing.
        var consentString: String? = null

        val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

        sharedPreferences.getString(IAB_TC_STRING_KEY, null)?.let {
            consentVersion = ConsentStringVersion.CONSENT_VERSION_2
            consentString = it
            if (RTBLogger.isLoggable(Log.VERBOSE)) {
                RTBLogger.v(this, "Found consent string v2")
            }
        } ?: run {
            if (RTBLogger.isLoggable(Log.VERBOSE)) {
                RTBLogger.v(this, "No consent string found")
            }
        }

        if (RTBLogger.isLoggable(Log.VERBOSE)) {
            RTBLogger.v(this, "Reading consent string from shared preferences: $consentString")
        }

        this.consentString = consentString

        // Only the presence of the TC string selects v2 parsing; its contents are never inspected
        // here.
        if (consentVersion == ConsentStringVersion.CONSENT_VERSION_2) {
            val consentReader = RTBTCF2ConsentReader(context)

            // Each of purposes 7 and 10 can be met by consent or by the pair of vendor and purpose
            // legitimate interest. For example, vendor 377 consent '1', purpose 1 '1', purpose 7
            // consent '0' with both legitimate-interest bits '1', and purpose 10 consent '1'
            // together give true.
            adIdConsent = consentReader.consentForVendor(377) &&
                    consentReader.consentForPurpose(1) &&
                    (consentReader.consentForPurpose(7) || (consentReader.legitimateInterestForVendor(377) && consentReader.legitimateInterestForPurpose(7))) &&
                    (consentReader.consentForPurpose(10) || (consentReader.legitimateInterestForVendor(377) && consentReader.legitimateInterestForPurpose(10)))

            // Location can never be granted without ad-ID consent; it also needs special feature
            // 1.
            locationConsent = adIdConsent == true && consentReader.consentForSpecialFeature(1)
        } else {
            // Clearing to null makes both getters report consent again.
            adIdConsent = null
            locationConsent = null
        }

        if (RTBLogger.isLoggable(Log.VERBOSE)) {
            RTBLogger.v(this, "Parsed Acme consent for advertising ID: $adIdConsent")
            RTBLogger.v(this, "Parsed Acme consent for location: $locationConsent")
        }
    }
}
