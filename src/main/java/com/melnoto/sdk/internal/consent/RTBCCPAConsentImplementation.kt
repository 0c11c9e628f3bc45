/*
 * Holds the US privacy string read from the app's default shared preferences and derives an
 * opt-out decision from it.
 */
package com.melnoto.sdk.internal.consent

import android.content.Context
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class RTBCCPAConsentImplementation {

    companion object {
        /**
         * SharedPreferences key for USP consent string.
         */
        const val CCPA_STRING_KEY = "IABUSPrivacy_String"
    }

    var consentString: String? = null
        private set

    /**
     * Rereading replaces the cached string, and a removed key resets it to null.
     */
    fun reconfigure(context: Context) {
        consentString = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).getString(
            CCPA_STRING_KEY, null
        )
    }

    /**
     * The result is false only for a four-character string whose third character is 'Y'. For
     * example "1YYN" gives false, while "1YNN", null or a string of any other length gives true.
     */
    fun hasConsent(): Boolean {
        consentString?.let {
            return it.length != 4 || it[2] != 'Y'
        }
        return true
    }
}
