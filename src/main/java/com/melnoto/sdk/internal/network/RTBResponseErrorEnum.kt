package com.melnoto.sdk.internal.network

import androidx.annotation.RestrictTo

/**
 * Defines an Enum Class to indicate an error in a network request.
 * It reports the [errorDescription] of the endpoint error.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
enum class RTBResponseErrorEnum(val errorDescription: String){
    /**
     * Each constant carries fixed display text, separate from the per-request errorDescription in
     * RTBResponseError.
     */
    INVALID_ENDPOINT("Invalid Endpoint"),
    INVALID_RESPONSE("Invalid Response"),
    SERVER_ERROR("Server Error"),
    INVALID_STATUS_CODE("Invalid Status Code"),
    UNKNOWN("Unknown Error")
}
