package com.bralelio.cmp.tcf.decoder

/**
 * Each byte as its unsigned value, for BitReader.
 */
internal fun ByteArray.toIntArray() = IntArray(size) { this[it].toInt() and 0xFF }
