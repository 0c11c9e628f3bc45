package com.melnoto.sdk.internal.network

import androidx.annotation.RestrictTo

/**
 * Class to describe a failed network request. It reports the [rtbResponseError]
 * and a detailed [errorDescription]
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
data class RTBResponseError(val rtbResponseError: RTBResponseErrorEnum, val errorDescription: String)
