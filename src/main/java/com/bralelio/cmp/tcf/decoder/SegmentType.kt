/*
 * Maps encoded segment type numbers to their constants.
 */
package com.bralelio.cmp.tcf.decoder

/**
 * The 3-bit type that opens each segment after the core one.
 */
enum class SegmentType(val value: Int) {
    DEFAULT(0), DISCLOSED_VENDOR(1), ALLOWED_VENDOR(2), PUBLISHER_TC(3);

    companion object {
        /**
         * Values 4 to 7 match no constant and throw NoSuchElementException.
         */
        fun from(value: Int) = values().first { it.value == value }
    }
}
