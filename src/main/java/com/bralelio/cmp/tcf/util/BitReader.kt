/*
 * Gives typed accessors over one bit decoder: each readBitsN reads N bits at an offset or at a
 * Field's offset and returns a Boolean, an Int or a Long. The string and set readers build on the
 * same single-bit reads.
 */
package com.bralelio.cmp.tcf.util

import com.bralelio.cmp.tcf.model.Field

/**
 * Reads unsigned big-endian bit runs from decoded bytes, one byte (0..255) per array element.
 */
class BitReader(private val bytes: IntArray) {

    fun readBits1(offset: Int) = readBits(offset, 1) == 1L
    fun readBits1(field: Field) = readBits1(field.offset)
    fun readBits2(offset: Int) = readBits(offset, 2).toInt()
    fun readBits3(field: Field) = readBits(field.offset, 3).toInt()
    fun readBits6(offset: Int) = readBits(offset, 6).toInt()
    fun readBits6(field: Field) = readBits6(field.offset)
    fun readBits12(offset: Int) = readBits(offset, 12).toInt()
    fun readBits12(field: Field) = readBits12(field.offset)
    fun readBits16(offset: Int) = readBits(offset, 16).toInt()
    fun readBits16(field: Field) = readBits16(field.offset)
    /**
     * This returns a Long because 36 bits do not fit in an Int.
     */
    fun readBits36(field: Field) = readBits(field.offset, 36)

    /**
     * Two letters of 6 bits each, 0 being 'A'.
     */
    fun readStr2(field: Field) = "${'A' + readBits6(field.offset)}${'A' + readBits6(field.offset + 6)}"

    /**
     * Ids (from 1) of the set bits of the field.
     */
    fun readIndexSet(field: Field) = (1..field.length).filter { readBits1(field.offset + it - 1) }.toSet()

    /**
     * Bit i is taken from byte i / 8, shifted by 7 - i % 8, so bit 0 is the top bit of byte 0. For
     * example, bytes [0xA0] with offset 0 and length 3 read 1, 0, 1 and give 5. An offset past the
     * last byte throws ArrayIndexOutOfBoundsException.
     */
    private fun readBits(offset: Int, length: Int): Long {
        var value = 0L
        for (i in offset until offset + length) {
            value = (value shl 1) or ((bytes[i / 8] shr (7 - i % 8)) and 1).toLong()
        }
        return value
    }
}
