package com.melnoto.sdk.internal.datamodel

import androidx.annotation.RestrictTo
import java.io.Serializable

/**
 * An avoidable/required key which is implementable by any coding key constant
 */
@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal interface CodingKey: Serializable {
    /**
     * RTBRequest.toHashMap leaves out any field whose key is null.
     */
    fun key(): String?
}
