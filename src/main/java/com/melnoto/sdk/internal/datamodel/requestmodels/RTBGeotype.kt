/*
 * Integer geo-type codes; RTBRequest stores one from RTBGeoHelper but never writes it to its map.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels

import androidx.annotation.RestrictTo
import java.io.Serializable

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal enum class RTBGeotype(val value: Int): Serializable {
    GPS(1),
    IP_ADDRESS(2),
    USER_PROVIDED(3)
}
