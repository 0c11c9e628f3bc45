/*
 * Describes the GET call to the ad server, whose query items the request managers fill in, and
 * turns the JSON reply into an RTBResponse.
 */
package com.melnoto.sdk.internal.adrequests

import androidx.annotation.RestrictTo
import com.melnoto.sdk.RTBResponse
import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.internal.network.RTBDataRequest
import com.melnoto.sdk.internal.network.RTBHTTPMethod
import org.json.JSONException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class RTBAPIRequest : RTBDataRequest {
    override val method = RTBHTTPMethod.GET

    /**
     * The ad server URL is read once, when each request object is built.
     */
    override val url = RTBSDKManager.adServerUrl

    /**
     * The map starts empty and is filled per request; when a key is written twice, the later value
     * wins.
     */
    override var queryItems = hashMapOf<String, String>()

    override var headers: Map<String, String> = mapOf()

    /**
     * Malformed JSON surfaces as a JSONException rather than as a null response.
     */
    @Throws(JSONException::class)
    override fun decode(javaScriptString: String) = RTBResponse.fromJson(javaScriptString)
}
