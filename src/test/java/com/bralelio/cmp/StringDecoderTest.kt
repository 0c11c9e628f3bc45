/*
 * Builds TC strings bit by bit with Bits and checks what StringDecoder reads back from the core,
 * disclosed-vendor, allowed-vendor and publisher segments, including vendor lists written as
 * ranges and ranges that must be refused.
 */
package com.bralelio.cmp

import android.app.Application
import com.bralelio.cmp.tcf.decoder.InvalidRangeFieldException
import com.bralelio.cmp.tcf.decoder.StringDecoder
import com.bralelio.cmp.tcf.model.PublisherRestriction
import com.bralelio.cmp.tcf.model.RestrictionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringDecoderTest {

    @Test
    fun decodesEachPartOfTheStringAndRefusesBadRanges() {
        // Segment type 1, max vendor id 4, bit-field encoding, then the flags "0110" for vendors 2
        // and 3.
        val disclosed = Bits().int(1, 3).int(4, 16).bits("0").bits("0110").encode()
        // Segment type 2, max vendor id 9, range encoding with one entry covering vendors 7 to 9.
        val allowed = Bits().int(2, 3).int(9, 16).bits("1").int(1, 12).bits("1").int(7, 16).int(9, 16).encode()
        val full = StringDecoder.decode(tcCore() + "." + allowed + "." + disclosed + "." + tcPublisher())
        assertEquals(2, full.version())
        // The segment stores tenths of a second, so tcCore's 16,000,000,000 reads back as
        // 1,600,000,000.
        assertEquals(1_600_000_000L, full.created())
        assertEquals(1_600_000_012L, full.updated())
        assertEquals(1, full.consentScreen())
        assertEquals("IT", full.consentLanguage())
        assertTrue(full.isServiceSpecific())
        assertEquals(listOf(PublisherRestriction(2, RestrictionType.REQUIRE_CONSENT, setOf(1, 2, 3))), full.publisherRestrictions())
        assertEquals(setOf(2, 3), full.disclosedVendors())
        assertEquals(setOf(7, 8, 9), full.allowedVendors())

        // Without the other segments their values are empty
        val core = StringDecoder.decode(tcCore())
        assertEquals(emptySet<Int>(), core.disclosedVendors() + core.allowedVendors() + core.pubPurposesConsent() + core.customPurposesConsent())

        // Vendor consents as ranges; the sections after them are found past the ranges
        val ranged = StringDecoder.decode(tcCore { int(5, 16).bits("1").int(2, 12).bits("1").int(1, 16).int(3, 16).bits("0").int(5, 16) })
        // The two entries are the range 1..3 and the single vendor 5, and the legitimate interests
        // and restriction after them must still be read from the right offsets.
        assertEquals(setOf(1, 2, 3, 5), ranged.vendorConsent())
        assertEquals(setOf(2, 4, 5, 6), ranged.vendorLegitimateInterest())
        assertEquals(setOf(1, 2, 3), ranged.publisherRestrictions().single().vendorIds)

        // A reversed range and a range past MaxVendorId
        val reversed = StringDecoder.decode(tcCore { int(5, 16).bits("1").int(1, 12).bits("1").int(3, 16).int(2, 16) })
        // A range from 3 down to 2 still decodes; the error only comes when vendorConsent() is
        // read.
        assertThrows(InvalidRangeFieldException::class.java) { reversed.vendorConsent() }
        val beyondMax = StringDecoder.decode(tcCore { int(5, 16).bits("1").int(1, 12).bits("1").int(4, 16).int(6, 16) })
        // The range 4..6 ends above the max vendor id of 5.
        assertThrows(InvalidRangeFieldException::class.java) { beyondMax.vendorConsent() }
    }
}
