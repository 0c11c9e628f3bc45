/*
 * Describes a request: url, method and queryItems decide what is sent, and decode turns the
 * response text into an RTBResponse.
 */
package com.melnoto.sdk.internal.network

import androidx.annotation.RestrictTo
import com.melnoto.sdk.RTBResponse
import org.json.JSONException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
interface RTBDataRequest {
    var headers: Map<String, String>
    var queryItems: HashMap<String, String>
    val url: String
    val method: RTBHTTPMethod
    @Throws(JSONException::class)
    fun decode(javaScriptString: String): RTBResponse
}
