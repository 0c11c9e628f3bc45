/*
 * Gives the 0/1 code written under "paid", chosen in RTBRequest from RTBSDKManager.isPaid.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels

import androidx.annotation.RestrictTo
import java.io.Serializable

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal enum class RTBAppPaidStatus(val value: Int): Serializable {
    FREE(0),
    PAID(1)
}
