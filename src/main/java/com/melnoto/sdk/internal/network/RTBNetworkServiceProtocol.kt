/*
 * Contract for running an RTBDataRequest and passing its Success or Error result to completion.
 */
package com.melnoto.sdk.internal.network

import androidx.annotation.RestrictTo
import com.melnoto.sdk.RTBResponse

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
interface RTBNetworkServiceProtocol {
    fun request(request: RTBDataRequest, completion: (result: RTBRequestActionResult<RTBResponse?>) -> Unit)
}
