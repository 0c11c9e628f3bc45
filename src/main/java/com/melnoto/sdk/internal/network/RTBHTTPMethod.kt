/*
 * Four request methods; RestrictTo limits their use to the library group.
 */
package com.melnoto.sdk.internal.network

import androidx.annotation.RestrictTo

/**
 * HTTP method of an RTBDataRequest.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
enum class RTBHTTPMethod {
    GET, POST, PUT, DELETE
}
