/*
 * Takes a one-time snapshot of the five IAB TCF v2 binary strings from the app's default shared
 * preferences and answers per-ID questions about them. Each public check passes its ID and one of
 * the snapshot strings to checkConsent. checkConsent treats the string as a 1-based list of
 * '0'/'1' flags. A missing string or an out-of-range ID is logged and counts as no consent.
 * Because the strings are read only in the constructor, a new reader is needed to see later
 * preference changes.
 */
package com.melnoto.sdk.internal.consent

import android.content.Context
import android.util.Log
import androidx.annotation.RestrictTo
import com.melnoto.sdk.internal.helpers.RTBLogger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class RTBTCF2ConsentReader(context: Context) {
    companion object {
        /**
         * A missing key is logged at error level and returns null, and that null later makes
         * checks on the key fail.
         */
        private fun readPreference(context: Context, key: String): String? {
            val value = context
                .getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                .getString(key, null)
            if (value == null) {
                if (RTBLogger.isLoggable(Log.ERROR)) {
                    RTBLogger.e(RTBTCF2ConsentReader::class.java, "Value for $key not found in shared preferences")
                }
            } else {
                if (RTBLogger.isLoggable(Log.VERBOSE)) {
                    RTBLogger.v(RTBTCF2ConsentReader::class.java, "Found binary string for key $key:\n$value")
                }
            }
            return value
        }
    }

    /**
     * These are fixed at construction time; later edits to the preferences are not seen by this
     * instance.
     */
    private val vendorConsents: String?
    private val vendorLegitimateInterests: String?
    private val purposeConsents: String?
    private val purposeLegitimateInterests: String?
    private val specialFeaturesOptIns: String?

    init {
        vendorConsents = readPreference(context, "IABTCF_VendorConsents")
        vendorLegitimateInterests = readPreference(context, "IABTCF_VendorLegitimateInterests")
        purposeConsents = readPreference(context, "IABTCF_PurposeConsents")
        purposeLegitimateInterests = readPreference(context, "IABTCF_PurposeLegitimateInterests")
        specialFeaturesOptIns = readPreference(context, "IABTCF_SpecialFeaturesOptIns")
    }

    /**
     * For id 7 with the string "0000001", index 6 is read, giving true. For id 0, or for id 8
     * against that seven-character string, the result is false with an error log.
     */
    private fun checkConsent(id: Int, binaryString: String?, description: String): Boolean {
        if (RTBLogger.isLoggable(Log.VERBOSE)) {
            RTBLogger.v(RTBTCF2ConsentReader::class.java, "Checking consent for $description id: $id")
        }

        binaryString?.let {
            if (id >= 1 && id <= it.length) {
                // Only the character '1' counts as consent, so any other character means no
                // consent.
                val consented = it[id - 1] == '1'
                if (RTBLogger.isLoggable(Log.VERBOSE)) {
                    RTBLogger.v(RTBTCF2ConsentReader::class.java, "$description id: $id is ${if (consented) "enabled" else "disabled"}")
                }
                return consented
            } else {
                if (RTBLogger.isLoggable(Log.ERROR)) {
                    RTBLogger.e(RTBTCF2ConsentReader::class.java, "Index:$id not within bounds of the binary string of length:${it.length}")
                }
                return false
            }
        } ?: run {
            if (RTBLogger.isLoggable(Log.ERROR)) {
                RTBLogger.e(this, "Required binary string is null")
            }
            return false
        }
    }

    /**
     * Vendor IDs index the vendor consent string directly, so the string must be at least vendorId
     * characters long.
     */
    fun consentForVendor(vendorId: Int): Boolean {
        return checkConsent(vendorId, vendorConsents, "vendor")
    }

    fun legitimateInterestForVendor(vendorId: Int): Boolean {
        return checkConsent(vendorId, vendorLegitimateInterests, "legitimate interest for vendor")
    }

    fun consentForPurpose(purposeId: Int): Boolean {
        return checkConsent(purposeId, purposeConsents, "purpose")
    }

    fun legitimateInterestForPurpose(purposeId: Int): Boolean {
        return checkConsent(purposeId, purposeLegitimateInterests, "legitimate interest for purpose")
    }

    /**
     * Special features use their own opt-in string, with the same 1-based indexing.
     */
    fun consentForSpecialFeature(featureId: Int): Boolean {
        return checkConsent(featureId, specialFeaturesOptIns, "special feature")
    }
}
