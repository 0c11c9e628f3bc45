/*
 * Receives the outcome of an ad request: either a parsed response or the text of the error.
 */
package com.melnoto.sdk.internal.adrequests

import androidx.annotation.RestrictTo
import com.melnoto.sdk.RTBResponse

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
interface RTBAdRequestDelegate {
    fun requestDidSuccess(response: RTBResponse)
    fun requestDidFail(errorMessage: String)
}
