/*
 * Runs one ad request through the network service and reports the outcome to the delegate.
 * Subclasses build the query and then call request.
 */
package com.melnoto.sdk.internal.adrequests

import android.util.Log
import androidx.annotation.RestrictTo
import com.melnoto.sdk.internal.helpers.RTBLogger
import com.melnoto.sdk.internal.network.RTBNetworkService
import com.melnoto.sdk.internal.network.RTBRequestActionResult

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
open class RTBAdRequestManager {
    /**
     * When no delegate is set, results are dropped without notice.
     */
    var delegate: RTBAdRequestDelegate? = null

    private val networkService: RTBNetworkService = RTBNetworkService()

    /**
     * The result callback is delivered on whatever thread the network service uses.
     */
    fun request(request: RTBAPIRequest) = networkService.request(request) { result ->
        when (result) {
            is RTBRequestActionResult.Success -> result.value?.let { data ->
                if (RTBLogger.isLoggable(Log.VERBOSE)) {
                    RTBLogger.v(this@RTBAdRequestManager, "Request completed with response data: $data")
                }
                delegate?.requestDidSuccess(data)
            }

            is RTBRequestActionResult.Error -> delegate?.requestDidFail(result.responseError.errorDescription)
        }
    }
}
