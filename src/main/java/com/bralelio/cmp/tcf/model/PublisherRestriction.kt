package com.bralelio.cmp.tcf.model

/**
 * One publisher restriction: the purpose, how it is restricted and the vendors it applies to.
 */
data class PublisherRestriction(
    val purposeId: Int,
    val restrictionType: RestrictionType,
    val vendorIds: Set<Int>
)
