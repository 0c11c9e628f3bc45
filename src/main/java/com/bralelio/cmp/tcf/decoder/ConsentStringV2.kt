/*
 * Answers each ConsentString getter by reading bits from the core reader or from the extra segment
 * readers, and re-reads them on every call. Fixed core fields come straight from Fields offsets.
 * The vendor consent, legitimate-interest vendor and publisher restriction sections vary in
 * length, so each later one is found by rebuilding the one before it and stepping on with next.
 * Disclosed vendors, allowed vendors and publisher purposes come from extra segments picked by
 * type, and their getters return an empty set when that segment is absent.
 */
package com.bralelio.cmp.tcf.decoder

import com.bralelio.cmp.tcf.model.Field
import com.bralelio.cmp.tcf.model.Fields
import com.bralelio.cmp.tcf.model.PublisherRestriction
import com.bralelio.cmp.tcf.model.RestrictionType
import com.bralelio.cmp.tcf.model.end
import com.bralelio.cmp.tcf.model.next
import com.bralelio.cmp.tcf.util.BitRangeFieldUtils
import com.bralelio.cmp.tcf.util.BitReader

/**
 * Decoded V2 TC string.
 */
internal class ConsentStringV2(
    private val corebits: BitReader,
    private val remaining: List<BitReader> = listOf()
) : ConsentString {
    companion object {
        /**
         * Reads field.length bits from field.offset and maps bit i to id i + 1. For example, bits
         * 1,0,1 give {1, 3}, and a zero-length field gives an empty set.
         */
        private fun fillBitSet(reader: BitReader, field: Field): Set<Int> {
            val purposes = mutableSetOf<Int>()

            for (i in 0 until field.length) {
                if (reader.readBits1(field.offset + i)) {
                    // Ids start from 1 while bits start from 0
                    purposes.add(i + 1)
                }
            }

            return purposes
        }

        /**
         * Reads the 16-bit max vendor ID and the flag bit right after it. With the flag set, the
         * section at field.offset is a range list decoded by vendorIdsFromRange. Otherwise it is a
         * bitfield of exactly maxVendorId bits, and field.length plays no part. For example, max
         * ID 4 with bits 0,1,1,0 gives {2, 3}.
         */
        @Throws(InvalidRangeFieldException::class)
        private fun fillVendors(reader: BitReader, maxVendorIdField: Field, field: Field): Set<Int> {
            val maxVendorId = reader.readBits16(maxVendorIdField)
            val isRangeEncoding = reader.readBits1(maxVendorIdField.end)
            return if (isRangeEncoding) {
                vendorIdsFromRange(reader, field.offset, maxVendorIdField).second
            } else {
                val vendors = mutableSetOf<Int>()
                for (i in 0 until maxVendorId) {
                    if (reader.readBits1(field.offset + i)) {
                        vendors.add(i + 1)
                    }
                }

                vendors
            }
        }

        /**
         * Decodes a range list: a 12-bit entry count, then for each entry a 1-bit range flag, a
         * 16-bit vendor ID and, for ranges only, a 16-bit end ID. It returns the offset just past
         * the list together with the IDs. For example, 2 entries, a range 3..5 and then a single
         * 9, yield {3, 4, 5, 9} and move the offset by 12 + 33 + 17 = 62 bits.
         */
        @Throws(InvalidRangeFieldException::class)
        private fun vendorIdsFromRange(
            reader: BitReader,
            offset: Int,
            maxVendorIdField: Field?
        ): Pair<Int, Set<Int>> {
            var nextFieldStartIndex = offset
            val numEntries = reader.readBits12(nextFieldStartIndex)
            nextFieldStartIndex += 12
            // With no max field, as for publisher restrictions, the limit is Int.MAX_VALUE, so
            // only the start-above-end check can fail.
            val maxvendorId = if (maxVendorIdField == null) {
                Int.MAX_VALUE
            } else {
                reader.readBits16(maxVendorIdField)
            }
            val vendorIdRange = mutableSetOf<Int>()

            if (numEntries > 0) {
                var entryCount = 0
                do {
                    entryCount += 1
                    val isRange = reader.readBits1(nextFieldStartIndex)
                    val startOrOnlyVendorId = reader.readBits16(nextFieldStartIndex + 1)
                    nextFieldStartIndex += 17
                    if (isRange) {
                        val endVendorId = reader.readBits16(nextFieldStartIndex)
                        nextFieldStartIndex += 16
                        // A reversed range such as 7..5 throws, and the IDs already collected from
                        // earlier entries are dropped with it.
                        if (startOrOnlyVendorId > endVendorId) {
                            throw InvalidRangeFieldException(startOrOnlyVendorId, endVendorId)
                        }
                        if (endVendorId > maxvendorId) {
                            throw InvalidRangeFieldException(endVendorId, maxvendorId)
                        }
                        // Add the vendor IDs from the startOrOnlyVendorId to endVendorId (inclusive)
                        vendorIdRange.addAll(startOrOnlyVendorId..endVendorId)
                    } else {
                        // Single vendor ID
                        vendorIdRange.add(startOrOnlyVendorId)
                    }
                } while (entryCount < numEntries)
            }

            return Pair(nextFieldStartIndex, vendorIdRange)
        }
    }

    /**
     * Finds the 12-bit restriction count right after the legitimate-interest vendor section, which
     * itself follows the vendor consent section. It then reads the entries back to back: a 6-bit
     * purpose ID, a 2-bit restriction type and a range list with no upper limit. Because each list
     * varies in length, the next entry starts at the offset vendorIdsFromRange returns.
     */
    @Throws(InvalidRangeFieldException::class)
    override fun publisherRestrictions(): List<PublisherRestriction> {
        val maxLIVendorIdField = vendorRangeField().next(16)
        val isRangeEncodingField = maxLIVendorIdField.next(1)
        val numPubRestrictionsField = BitRangeFieldUtils.bitrangeField(
            corebits,
            isRangeEncodingField,
            maxLIVendorIdField,
            isRangeEncodingField.end
        ).next(12)

        val numRestrictions = corebits.readBits12(numPubRestrictionsField)

        var nextFieldStartIndex = numPubRestrictionsField.offset + 12

        val publisherRestrictions = mutableListOf<PublisherRestriction>()

        if (numRestrictions > 0) {
            var entryCount = 0

            do {
                entryCount += 1
                val purposeId = corebits.readBits6(nextFieldStartIndex)
                val restrictionType = RestrictionType.from(corebits.readBits2(nextFieldStartIndex + 6))
                nextFieldStartIndex += 8
                val parsed = vendorIdsFromRange(corebits, nextFieldStartIndex, null)
                nextFieldStartIndex = parsed.first
                val vendorIds = parsed.second
                publisherRestrictions.add(
                    PublisherRestriction(
                        purposeId,
                        restrictionType,
                        vendorIds
                    )
                )
            } while (entryCount < numRestrictions)
        }

        return publisherRestrictions
    }

    /**
     * Field of the core vendor consent section, built from its range-encoding flag and max vendor
     * ID. Every later core section is located from this one.
     */
    private fun vendorRangeField(): Field = BitRangeFieldUtils.bitrangeField(
        corebits,
        Fields.CORE_VENDOR_IS_RANGE_ENCODING,
        Fields.CORE_VENDOR_MAX_VENDOR_ID,
        Fields.CORE_VENDOR_IS_RANGE_ENCODING.end
    )

    override fun version() = corebits.readBits6(Fields.CORE_VERSION)

    /**
     * The timestamp is stored in tenths of a second, so integer division by 10 yields seconds:
     * 16000000009 becomes 1600000000.
     */
    override fun created() = corebits.readBits36(Fields.CORE_CREATED) / 10L

    override fun updated() = corebits.readBits36(Fields.CORE_UPDATED) / 10L

    override fun cmpId() = corebits.readBits12(Fields.CORE_CMP_ID)

    override fun cmpVersion() = corebits.readBits12(Fields.CORE_CMP_VERSION)

    override fun consentScreen() = corebits.readBits6(Fields.CORE_CONSENT_SCREEN)

    override fun consentLanguage() = corebits.readStr2(Fields.CORE_CONSENT_LANGUAGE)

    override fun vendorListVersion() = corebits.readBits12(Fields.CORE_VENDOR_LIST_VERSION)

    override fun tcfPolicyVersion() = corebits.readBits6(Fields.CORE_TCF_POLICY_VERSION)

    override fun isServiceSpecific() = corebits.readBits1(Fields.CORE_IS_SERVICE_SPECIFIC)

    override fun useNonStandardStacks() = corebits.readBits1(Fields.CORE_USE_NON_STANDARD_STOCKS)

    override fun specialFeatureOptIns() = fillBitSet(corebits, Fields.CORE_SPECIAL_FEATURE_OPT_INS)

    override fun purposesConsent() = corebits.readIndexSet(Fields.CORE_PURPOSES_CONSENT)

    override fun purposesLITransparency() = fillBitSet(corebits, Fields.CORE_PURPOSES_LI_TRANSPARENCY)

    override fun purposeOneTreatment() = corebits.readBits1(Fields.CORE_PURPOSE_ONE_TREATMENT)

    override fun publisherCC() = corebits.readStr2(Fields.CORE_PUBLISHER_CC)

    /**
     * Checks range lists against the core max vendor ID and throws InvalidRangeFieldException on a
     * reversed or oversize range.
     */
    @Throws(InvalidRangeFieldException::class)
    override fun vendorConsent() =
        fillVendors(corebits, Fields.CORE_VENDOR_MAX_VENDOR_ID, vendorRangeField())

    /**
     * This section has its own 16-bit max vendor ID and flag right after the vendor consent
     * section, and its range list is checked against that max.
     */
    @Throws(InvalidRangeFieldException::class)
    override fun vendorLegitimateInterest(): Set<Int> {
        val maxLIVendorIdField = vendorRangeField().next(16)
        val liIsRangeEncodingField = maxLIVendorIdField.next(1)
        val bitRangeField = BitRangeFieldUtils.bitrangeField(
            corebits,
            liIsRangeEncodingField,
            maxLIVendorIdField,
            liIsRangeEncodingField.end
        )
        return fillVendors(corebits, maxLIVendorIdField, bitRangeField)
    }

    /**
     * Always false; no bits are read.
     */
    override fun defaultVendorConsent() = false

    /**
     * Reads the first DISCLOSED_VENDOR segment, with Field(16, 3) as its max vendor ID and the
     * next bit as its encoding flag. A missing segment yields the same empty set as a segment that
     * lists no vendors.
     */
    @Throws(InvalidRangeFieldException::class)
    override fun disclosedVendors(): Set<Int> {
        val domainSegment = findSegment(SegmentType.DISCLOSED_VENDOR) ?: return emptySet()
        val maxVendorIdBitsField = Field(16, 3)
        val maxVendorIdField = maxVendorIdBitsField.next(1)
        val bitRangeField = BitRangeFieldUtils.bitrangeField(
            domainSegment,
            maxVendorIdField,
            maxVendorIdBitsField,
            maxVendorIdField.end
        )

        return fillVendors(
            domainSegment,
            maxVendorIdBitsField,
            bitRangeField
        )
    }

    /**
     * Same layout as disclosedVendors, read from the ALLOWED_VENDOR segment.
     */
    @Throws(InvalidRangeFieldException::class)
    override fun allowedVendors(): Set<Int> {
        val domainSegment = findSegment(SegmentType.ALLOWED_VENDOR) ?: return emptySet()
        val maxVendorIdBitsField = Field(16, 3)
        val maxVendorIdField = maxVendorIdBitsField.next(1)
        val bitRangeField = BitRangeFieldUtils.bitrangeField(
            domainSegment,
            maxVendorIdField,
            maxVendorIdBitsField,
            maxVendorIdField.end
        )

        return fillVendors(
            domainSegment,
            maxVendorIdBitsField,
            bitRangeField
        )
    }

    /**
     * Publisher purpose consents are a bitfield in the PUBLISHER_TC segment, described here by
     * Field(24, 3).
     */
    override fun pubPurposesConsent(): Set<Int> {
        val pubTcSegment = findSegment(SegmentType.PUBLISHER_TC) ?: return emptySet()
        val pubPurposesField = Field(24, 3)
        return fillBitSet(pubTcSegment, pubPurposesField)
    }

    override fun pubPurposesLITransparency(): Set<Int> {
        val pubTcSegment = findSegment(SegmentType.PUBLISHER_TC) ?: return emptySet()
        return fillBitSet(pubTcSegment, Fields.PPTC_PUB_PURPOSES_LI_TRANSPARENCY)
    }

    /**
     * A 6-bit count says how many custom purpose bits follow it. A count of 3 reads the 3 bits
     * right after the count, and 0 gives an empty set.
     */
    override fun customPurposesConsent(): Set<Int> {
        val pubTcSegment = findSegment(SegmentType.PUBLISHER_TC) ?: return emptySet()
        val numcustomPurposes = pubTcSegment.readBits6(Fields.PPTC_NUM_CUSTOM_PURPOSES)
        return fillBitSet(pubTcSegment, Fields.PPTC_NUM_CUSTOM_PURPOSES.next(numcustomPurposes))
    }

    /**
     * The legitimate-interest bits follow the consent bits and use the same count, so a count of 3
     * skips 3 bits and then reads 3.
     */
    override fun customPurposesLITransparency(): Set<Int> {
        val pubTcSegment = findSegment(SegmentType.PUBLISHER_TC) ?: return emptySet()
        val numcustomPurposes = pubTcSegment.readBits6(Fields.PPTC_NUM_CUSTOM_PURPOSES)
        val numCustomLIPurposes = numcustomPurposes
        return fillBitSet(
            pubTcSegment,
            Fields.PPTC_NUM_CUSTOM_PURPOSES.next(numcustomPurposes).next(numCustomLIPurposes)
        )
    }

    /**
     * DEFAULT maps to the core reader. Otherwise the first extra segment whose type matches is
     * returned, later ones of the same type are ignored, and null means none matched.
     */
    private fun findSegment(type: SegmentType): BitReader? {
        if (type == SegmentType.DEFAULT) {
            return corebits
        }
        for (reader in remaining) {
            val segmentType = reader.segmentType
            if (segmentType == type) {
                return reader
            }
        }
        return null
    }
}
