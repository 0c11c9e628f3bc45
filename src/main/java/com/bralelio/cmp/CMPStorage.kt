/*
 * Holds a process-wide set of consent values, each exposed as a read-write property delegated to a
 * preference object built from the context and a fixed key. Callers get the single instance
 * through getInstance and then read or assign the properties. Each access goes through the
 * matching delegate rather than a field in this class. The keys fall into three groups: IAB TCF
 * names, publisher-level TCF names, and NEXT14CMP keys for data outside that standard.
 */
package com.bralelio.cmp

import android.content.Context
import com.bralelio.cmp.util.intPreference
import com.bralelio.cmp.util.longPreference
import com.bralelio.cmp.util.nullableStringPreference

/**
 * The constructor is private, so instances come only from getInstance in the companion.
 */
class CMPStorage private constructor(context: Context) {

    // IAB TCF standard fields
    private val tcStringPref = context.nullableStringPreference("IABTCF_TCString")
    /**
     * Stored as an Int rather than a Boolean, matching the TCF encoding of 1 for applies and 0 for
     * does not apply.
     */
    private val gdprAppliesPref = context.intPreference("IABTCF_gdprApplies")
    private val addtlConsentPref = context.nullableStringPreference("IABTCF_AddtlConsent")
    private val cmpIdPref = context.intPreference("IABTCF_CmpSdkID")
    private val cmpVersionPref = context.intPreference("IABTCF_CmpSdkVersion")
    private val tcfPolicyVersionPref = context.intPreference("IABTCF_PolicyVersion")
    private val publisherCCPref = context.nullableStringPreference("IABTCF_PublisherCC")
    private val purposeOneTreatmentPref = context.intPreference("IABTCF_PurposeOneTreatment")
    private val useNonStandardStacksPref = context.intPreference("IABTCF_UseNonStandardStacks")
    private val vendorConsentPref = context.nullableStringPreference("IABTCF_VendorConsents")
    private val vendorLegitimateInterestPref = context.nullableStringPreference("IABTCF_VendorLegitimateInterests")
    private val purposesConsentPref = context.nullableStringPreference("IABTCF_PurposeConsents")
    private val purposesLITransparencyPref = context.nullableStringPreference("IABTCF_PurposeLegitimateInterests")
    private val specialFeatureOptInsPref = context.nullableStringPreference("IABTCF_SpecialFeaturesOptIns")

    // IAB Publisher fields
    private val pubPurposesConsentPref = context.nullableStringPreference("IABTCF_PublisherConsent")
    private val pubPurposesLITransparencyPref = context.nullableStringPreference("IABTCF_PublisherLegitimateInterests")
    private val customPurposesConsentPref = context.nullableStringPreference("IABTCF_PublisherCustomPurposesConsents")
    private val customPurposesLITransparencyPref = context.nullableStringPreference("IABTCF_PublisherCustomPurposesLegitimateInterests")

    // Custom fields
    private val consentTimestampPref = context.longPreference("NEXT14CMP_CONSENT_TIMESTAMP")
    private val vendorListVersionPref = context.intPreference("NEXT14CMP_VENDOR_LIST_VERSION")
    private val nonIabConsentsPref = context.nullableStringPreference("NEXT14CMP_NON_IAB_CONSENTS")

    // Properties backed by the preferences above
    internal var tCString: String? by tcStringPref
    internal var gdprApplies: Int by gdprAppliesPref
    internal var addtlConsent: String? by addtlConsentPref
    internal var cmpId: Int by cmpIdPref
    internal var cmpVersion: Int by cmpVersionPref
    internal var tcfPolicyVersion: Int by tcfPolicyVersionPref
    internal var publisherCC: String? by publisherCCPref
    internal var purposeOneTreatment: Int by purposeOneTreatmentPref
    internal var useNonStandardStacks: Int by useNonStandardStacksPref
    internal var vendorConsent: String? by vendorConsentPref
    internal var vendorLegitimateInterest: String? by vendorLegitimateInterestPref
    internal var purposesConsent: String? by purposesConsentPref
    internal var purposesLITransparency: String? by purposesLITransparencyPref
    internal var specialFeatureOptIns: String? by specialFeatureOptInsPref
    internal var pubPurposesConsent: String? by pubPurposesConsentPref
    internal var pubPurposesLITransparency: String? by pubPurposesLITransparencyPref
    internal var customPurposesConsent: String? by customPurposesConsentPref
    internal var customPurposesLITransparency: String? by customPurposesLITransparencyPref
    internal var consentTimestamp: Long by consentTimestampPref
    internal var vendorListVersion: Int by vendorListVersionPref
    internal var nonIabConsents: String? by nonIabConsentsPref

    companion object {
        /**
         * Marks INSTANCE volatile so that once one thread assigns it, other threads reading it see
         * that reference rather than a stale null.
         */
        @Volatile
        private var INSTANCE: CMPStorage? = null

        @JvmStatic
        internal fun getInstance(context: Context): CMPStorage {
            // Returns the cached instance if set; otherwise it builds one and caches it. The
            // application context is passed in so the long-lived singleton never holds an Activity
            // or other short-lived context.
            return INSTANCE ?: CMPStorage(context.applicationContext).also { INSTANCE = it }
        }
    }
}
