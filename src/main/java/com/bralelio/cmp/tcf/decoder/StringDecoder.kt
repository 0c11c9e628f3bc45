/*
 * Turns a dot-separated TC string into a ConsentStringV2. The first part, URL-safe Base64, becomes
 * the core reader, and UnsupportedVersionException stops decoding unless its 6-bit version is 2.
 * Each later part becomes a segment reader, in order.
 */
package com.bralelio.cmp.tcf.decoder

import android.util.Base64
import com.bralelio.cmp.tcf.model.Fields
import com.bralelio.cmp.tcf.util.BitReader

object StringDecoder {
    /**
     * Decode a TC string
     */
    @Throws(UnsupportedVersionException::class)
    internal fun decode(consentString: String): ConsentString {
        val split = consentString.split(".")

        val coreBits = Base64.decode(split[0], Base64.URL_SAFE).toIntArray().let(::BitReader)

        if (coreBits.readBits6(Fields.CORE_VERSION) != 2) {
            throw UnsupportedVersionException()
        }

        val remainingSegments = split.drop(1)
            .map { Base64.decode(it, Base64.URL_SAFE).toIntArray() }
            .map { BitReader(it) }

        return ConsentStringV2(coreBits, remainingSegments)
    }
}
