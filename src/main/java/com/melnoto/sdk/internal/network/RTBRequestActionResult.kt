package com.melnoto.sdk.internal.network

import androidx.annotation.RestrictTo

/**
 * Defines a sealed class to indicate the result of a network request
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
sealed class RTBRequestActionResult<out T> {

    /**
     * Indicates a successful request. It reports the [value]
     * of the endpoint response
     */
    data class Success<out T>(val value: T) : RTBRequestActionResult<T>()

    /**
     * Indicates an error in the request. It reports the [RTBResponseError]
     * that occurred
     */
    data class Error(var responseError: RTBResponseError) : RTBRequestActionResult<Nothing>()
}
