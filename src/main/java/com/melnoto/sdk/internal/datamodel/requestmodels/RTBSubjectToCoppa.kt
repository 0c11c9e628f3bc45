/*
 * Gives the 0/1 value written under "coppa", chosen from RTBSDKManager.isChildDirected and left
 * unset when that is null.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels

import androidx.annotation.RestrictTo
import java.io.Serializable

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal enum class RTBSubjectToCoppa(val value: Int) : Serializable {
    SUBJECT_TO_COPPA(1),
    NOTSUBJECT_TO_COPPA(0)
}
