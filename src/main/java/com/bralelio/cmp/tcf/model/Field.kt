package com.bralelio.cmp.tcf.model

/**
 * A run of bits in a segment: its length and the offset of its first bit.
 */
data class Field(val length: Int, val offset: Int)

/**
 * Offset of the first bit after the field.
 */
val Field.end: Int get() = offset + length

/**
 * The field of the given length that starts right after this one.
 */
fun Field.next(length: Int) = Field(length, end)
