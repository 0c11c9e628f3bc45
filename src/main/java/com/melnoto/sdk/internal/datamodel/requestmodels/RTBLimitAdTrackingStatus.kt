/*
 * Integer codes written under "lmt"; LIMITED is 1 and NOT_LIMITED is 0, taken from
 * RTBDeviceHelper.isLimitAdTracking.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels

import androidx.annotation.RestrictTo
import java.io.Serializable

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal enum class RTBLimitAdTrackingStatus(val value: Int) : Serializable {
    LIMITED(1),
    NOT_LIMITED(0)
}
