/*
 * Works out how long a vendor section is by reading its encoding flag and, for range encoding,
 * stepping over each entry to find where the section ends.
 */
package com.bralelio.cmp.tcf.util

import com.bralelio.cmp.tcf.model.Field

object BitRangeFieldUtils {
    /**
     * The vendor section that starts at offset: a bitfield of MaxVendorId bits, or, when the
     * encoding flag is set, a 12-bit entry count and entries of 17 bits (single id) or 33 (range).
     */
    fun bitrangeField(reader: BitReader, isRangeEncodingField: Field, maxVendorIdField: Field, offset: Int): Field {
        if (!reader.readBits1(isRangeEncodingField)) return Field(reader.readBits16(maxVendorIdField), offset)
        var end = offset + 12
        // A set first bit in an entry marks a range, so 2 entries, one single and one range, give
        // 12 + 17 + 33 = 62 bits.
        repeat(reader.readBits12(offset)) { end += if (reader.readBits1(end)) 33 else 17 }
        return Field(end - offset, offset)
    }
}
