/*
 * Holds a 0/1 flag; RTBRequest sets SUPPORTED, but no CodingKeys constant exists, so it never
 * reaches the map.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels

import androidx.annotation.RestrictTo
import java.io.Serializable

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal enum class RTBJsSupport(val value: Int): Serializable {

    NOT_SUPPORTED(0),
    SUPPORTED(1)
}
