/*
 * Thrown when a vendor range is reversed or exceeds the maximum.
 */
package com.bralelio.cmp.tcf.decoder

class InvalidRangeFieldException(startOrOnlyVendorId: Int, endVendorId: Int) : Exception()
