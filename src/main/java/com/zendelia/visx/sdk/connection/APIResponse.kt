/*
 * Turns a raw ad server response into ad markup, a fallback and optional ext fields. For valid
 * JSON, adMarkup and fallback come from APIResponseParser, which yields an empty string for a
 * missing key, and parseExtras fills size, effect, price, currency and messages. Invalid JSON is
 * reported to the manager's action tracker as a loading failure and logged with the full response,
 * and both fields are then null. Ext fields that cannot be read keep their defaults.
 */
package com.zendelia.visx.sdk.connection

import android.util.Size

import com.quanorel.sdk.LogHelper
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.tracker.VisxError
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel

import org.json.JSONException
import org.json.JSONObject

class APIResponse(manager: VisxAdSDKManager, response: String) {
    val rawResponse: String
    val adMarkup: String?
    var size: Size = Size(0, 0)
    var effect: String = ""
    var price = 0.0
    var currency: String = ""
    var messageAbove: String = ""
    var messageBelow: String = ""
    var fallback: String?

    init {
        rawResponse = response
        // isValidJson also accepts a JSON array; every getStringField call then fails, so adMarkup
        // and fallback become empty strings, not null.
        if (APIResponseParser.isValidJson(response)) {
            adMarkup = APIResponseParser.getStringField(response, "adm")

            // parseExtras reads rawResponse, so rawResponse must be assigned before this call.
            parseExtras()
            APIResponseParser.logShowAd(response)

            fallback = APIResponseParser.getStringField(response, "fallback")
        } else {
            manager.actionTracker.onAdLoadingFailed(
                manager,
                VisxError.INVALID_JSON.message,
                VisxError.INVALID_JSON.code,
                false
            )
            VISXLog.logEvent(
                LogType.CONSOLE_REMOTE_LOGGING, "APIResponse",
                "Response: "+response,
                VisxLogLevel.NOTICE,
                "APIResponse Constructor",manager)
            adMarkup = null
            fallback = null
        }
    }

    private fun parseExtras() {
        try {
            // getString on an object value returns its JSON text, which the string-based helpers
            // parse again. A missing ext throws and jumps to the catch, leaving every extra at its
            // default.
            val ext = JSONObject(rawResponse).getString("ext")
            size = APIResponseParser.parseSize(ext)
            effect = APIResponseParser.getExtString(ext, "effect")

            // If ext is not an object, this throws after size and effect are already set, so
            // price, currency and both messages keep their defaults.
            val jsonExt = JSONObject(rawResponse).getJSONObject("ext")
            price = APIResponseParser.parsePrice(jsonExt)

            currency = APIResponseParser.getExtString(ext, "currency")
            messageAbove = APIResponseParser.getExtString(ext, "messageAbove")
            messageBelow = APIResponseParser.getExtString(ext, "messageBelow")
        } catch (e: JSONException) {
            LogHelper.logInfo(
                VISXLog,
                "API Response setExtras(): No extend JSON object found",
                 "msg",
                 "VISX_SDK --->",
                "API Response setExtras(): No extend JSON object found"
            )
        }
    }

}
