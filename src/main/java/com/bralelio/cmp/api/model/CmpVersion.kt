/*
 * Wraps one integer in a serializable model whose field key is "version".
 */
package com.bralelio.cmp.api.model

import kotlinx.serialization.Serializable

@Serializable
data class CmpVersion(val version: Int)
