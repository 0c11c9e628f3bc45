package com.bralelio.cmp.tcf.decoder

import com.bralelio.cmp.tcf.model.PublisherRestriction

/**
 * Access all columns from a v2 TC string.
 */
interface ConsentString {
    /**
     * 6 bit unsigned int
     */
    fun version(): Int

    /**
     * 36 bit unsigned int
     */
    fun created(): Long

    /**
     * 36 bit unsigned int
     */
    fun updated(): Long

    /**
     * 12 bit unsigned int
     */
    fun cmpId(): Int

    /**
     * 12 bit unsigned int
     */
    fun cmpVersion(): Int

    /**
     * 6 bit unsigned int
     */
    fun consentScreen(): Int

    /**
     * 2 character string
     */
    fun consentLanguage(): String

    /**
     * 12 bit unsigned int
     */
    fun vendorListVersion(): Int

    /**
     * 6 bit unsigned int
     */
    fun tcfPolicyVersion(): Int

    /**
     * true or false
     */
    fun isServiceSpecific(): Boolean

    /**
     * true or false
     */
    fun useNonStandardStacks(): Boolean

    /**
     * Ids of the special features that are opted in.
     */
    fun specialFeatureOptIns(): Set<Int>

    /**
     * Sequence of bits starting from the left / 0-index.
     * The index represents the purposeId while the value (true or false)
     * represents consent.
     */
    fun purposesConsent(): Set<Int>

    /**
     * Sequence of bits starting from the left / 0-index.
     * The index represents the purposeId while the value (true or false)
     * represents legitimate interest transparency.
     */
    fun purposesLITransparency(): Set<Int>

    /**
     * Sequence of bits starting from the left / 0-index.
     * The index represents the purposeId while the value (true or false)
     * represents consent.
     */
    fun pubPurposesConsent(): Set<Int>

    /**
     * Sequence of bits starting from the left / 0-index.
     * The index represents the purposeId while the value (true or false)
     * represents  legitimate interest transparency.
     */
    fun pubPurposesLITransparency(): Set<Int>

    /**
     * Сheck if enabled purpose 1 treatment.
     */
    fun purposeOneTreatment(): Boolean

    /**
     * 2 character string
     */
    fun publisherCC(): String

    /**
     * The numeric ID index represents the purpose ID
     * The value represents consent.
     */
    fun customPurposesConsent(): Set<Int>

    /**
     * The numeric ID index represents the purpose ID
     * The value represents the legitimate interest transparency.
     */
    fun customPurposesLITransparency(): Set<Int>

    /**
     * The numeric ID represents the vendor ID
     * The value represents consent.
     */
    @Throws(InvalidRangeFieldException::class)
    fun vendorConsent(): Set<Int>

    /**
     * The numeric ID represents the vendor ID
     * The value represents legitimate interest.
     */
    @Throws(InvalidRangeFieldException::class)
    fun vendorLegitimateInterest(): Set<Int>

    /**
     * Whether vendors count as consented by default. The V2 decoder always returns false, so
     * callers must not expect a value read from the string.
     */
    fun defaultVendorConsent(): Boolean

    /**
     * The numeric vendor ID disclosed.
     * If the publisher does not support disclosed vendors, returns empty.
     */
    @Throws(InvalidRangeFieldException::class)
    fun disclosedVendors(): Set<Int>

    /**
     * The numeric vendor ID allowed.
     * If the publisher does not support allowed vendors, returns empty.
     */
    @Throws(InvalidRangeFieldException::class)
    fun allowedVendors(): Set<Int>

    /**
     * Publisher restrictions
     */
    @Throws(InvalidRangeFieldException::class)
    fun publisherRestrictions(): List<PublisherRestriction>
}
