/*
 * Maps encoded restriction numbers to their constants.
 */
package com.bralelio.cmp.tcf.model

/**
 * The 2-bit restriction type of a publisher restriction.
 */
enum class RestrictionType(val value: Int) {
    NOT_ALLOWED(0), REQUIRE_CONSENT(1), REQUIRE_LEGITIMATE_INTEREST(2), UNDEFINED(3);

    companion object {
        /**
         * Every 2-bit value from 0 to 3 has a constant, so no 2-bit read fails here.
         */
        fun from(value: Int) = values().first { it.value == value }
    }
}
