/*
 * Wraps one integer in a serializable model whose field key is "vendorListVersion".
 */
package com.bralelio.cmp.api.model

import kotlinx.serialization.Serializable

@Serializable
data class VendorListVersion(val vendorListVersion: Int)
