/*
 * Runs an RTBDataRequest and reports the outcome through a completion callback. For GET it starts
 * an RTBGetRequest, which runs on its own thread, so completion is called off the caller's thread.
 * A response body is first checked for a top-level "error" field. If one is found, it becomes an
 * UNKNOWN RTBResponseError. Otherwise the body is passed to request.decode and the result is
 * wrapped as Success.
 */
package com.melnoto.sdk.internal.network

import android.util.Log
import androidx.annotation.RestrictTo
import com.melnoto.sdk.RTBResponse
import com.melnoto.sdk.internal.helpers.RTBLogger
import org.json.JSONException
import org.json.JSONObject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class RTBNetworkService: RTBNetworkServiceProtocol {

    // Issue a network request through
    override fun request(request: RTBDataRequest, completion: (result: RTBRequestActionResult<RTBResponse?>) -> Unit) {
        when (request.method) {
            RTBHTTPMethod.GET -> {
                // The query items are appended to the URL as query parameters. The listener gets
                // either one response or one error.
                RTBGetRequest(request.url, request.queryItems, object: RTBGetRequest.GetRequestListener {
                    override fun onGetRequestResponse(response: String) {
                        var errorResponse: String?
                        try {
                            // A body that is not a JSON object, or that has no "error" key, throws
                            // JSONException here and is treated as a success; {"error":"no fill"}
                            // yields "no fill".
                            val responseObject = JSONObject(response)
                            errorResponse = responseObject.getString("error")
                        } catch (err: JSONException) {
                            // no errors, pass through
                            errorResponse = null
                        }

                        if (errorResponse != null) {
                            if (RTBLogger.isLoggable(Log.ERROR)) {
                                RTBLogger.e(RTBNetworkService::class.java,
                                errorResponse)
                            }
                            val actionResult = RTBRequestActionResult.Error(
                                RTBResponseError(RTBResponseErrorEnum.UNKNOWN, errorResponse)
                            )
                            completion(actionResult)
                            // The return keeps an error body from also reaching decode and a
                            // second completion call.
                            return
                        }

                        // Success case handling
                        val decodedResponse = request.decode(response)
                        val actionResult = RTBRequestActionResult.Success(decodedResponse)
                        completion(actionResult)
                    }

                    // Called for timeouts, non-200 status codes and exceptions raised while
                    // sending, with the message passed through unchanged.
                    override fun onGetRequestError(error: String) {
                        val actionResult = RTBRequestActionResult.Error(
                            RTBResponseError(RTBResponseErrorEnum.UNKNOWN, error)
                        )
                        completion(actionResult)
                    }
                })
            }
            RTBHTTPMethod.POST -> {
                TODO()
            }
            RTBHTTPMethod.PUT -> {
                TODO()
            }
            RTBHTTPMethod.DELETE -> {
                TODO()
            }
        }
    }
}
