/*
 * Maps each ad format to the one-letter code toHashMap writes under key "c".
 */
package com.melnoto.sdk.internal.datamodel.requestmodels

import androidx.annotation.RestrictTo
import java.io.Serializable

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal enum class RTBAdFormat(val value: String): Serializable {
    VIDEO("v"),
    BANNER("b"),
    NATIVE("n")
}
