package com.bralelio.cmp

/**
 * Built only through Builder or defaultSettings, so every instance starts from the builder's
 * default.
 */
class CMPSettings private constructor(
    var consentPreferenceValidityDays: Int, // Period in days before the user is asked to re-save consent decision
) {
    class Builder {
        /**
         * Default validity when the builder is left unset: 180 days.
         */
        private var consentPreferenceValidityDays: Int = 180

        fun setConsentPreferenceValidityDays(consentPreferenceValidityDays: Int) = apply { this.consentPreferenceValidityDays = consentPreferenceValidityDays }
        fun build() = CMPSettings(
            consentPreferenceValidityDays = consentPreferenceValidityDays
        )
    }

    companion object {
        @JvmStatic
        fun defaultSettings() = Builder().build()
    }
}
