/*
 * Stateless helpers that read fields from ad response JSON with org.json. Each helper catches
 * JSONException, logs it and returns a default (false, "", a 0x0 Size or 0.0), so callers never
 * see a parse exception. The ext helpers take ext as JSON text, except parsePrice, which takes an
 * already parsed object.
 */
package com.zendelia.visx.sdk.connection

import android.util.Log
import android.util.Size

import com.zendelia.visx.sdk.logger.VISXLog

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object APIResponseParser {
    private val logTag = APIResponseParser::class.java.simpleName

    /**
     * Returns true if the text parses as a JSON object or, failing that, as a JSON array; on
     * success the whole string is logged.
     */
    fun isValidJson(validationString: String): Boolean {
        var validity = false

        // Check if valid JSON Object
        try {
            JSONObject(validationString)
        } catch (e: JSONException) {
            // Check if valid JSON Array
            try {
                JSONArray(validationString)
            } catch (e2: JSONException) {
                return validity
            }
        }
        validity = true
        VISXLog.logInfo(logTag, "VALID JSON String: $validationString")
        return validity
    }

    fun getStringField(json: String, key: String): String {
        var parsedString = ""

        try {
            val jsonPayload = JSONObject(json)
            // getString throws when the key is missing, so a missing key ends in the catch and
            // returns "".
            val value: String? = jsonPayload.getString(key)
            if (value != null) {
                parsedString = value
            }
            VISXLog.logInfo(logTag, "APIResponse: Key: $key Parsed JSON String Value: $parsedString")
        } catch (e: JSONException) {
            VISXLog.logError(logTag, "APIResponse: Parsing JSON Fail: ${e.message}")
        }
        return parsedString
    }

    fun logShowAd(json: String) {
        // The show_ad value is only logged; it is neither stored nor returned.
        var show_ad: Boolean

        try {
            val jsonPayload = JSONObject(json)
            show_ad = jsonPayload.getBoolean("show_ad")
            VISXLog.logInfo(logTag, "APIResponse: Key: show_ad Parsed JSON String Value: $show_ad")
        } catch (e: JSONException) {
            VISXLog.logError(logTag, "APIResponse: Parsing JSON Fail: ${e.message}")
        }
    }

    fun parseSize(jsonExtString: String): Size {
        var size = Size(0, 0)

        try {
            // Both width and height must parse, otherwise the result stays 0x0; for example,
            // {"size":{"width":300}} gives 0x0.
            size = Size(
                JSONObject(jsonExtString).getJSONObject("size").getInt("width"),
                JSONObject(jsonExtString).getJSONObject("size").getInt("height")
            )
        } catch (e: JSONException) {
            VISXLog.logError(logTag, "APIResponse: Parsing JSON Fail: ${e.message}")
        }

        return size
    }

    // Get a raw value of the ext object
    fun getExtString(jsonExtString: String, key: String): String {
        var rawExtValue: String
        val jsonExt: JSONObject

        try {
            jsonExt = JSONObject(jsonExtString)
            // Only effect, messageAbove, messageBelow and currency are read. Any other key logs to
            // Logcat and returns "". A supported key that is missing from ext throws and also
            // returns "".
            rawExtValue = when (key) {

                "effect" -> jsonExt.getString("effect") ?: ""

                "messageAbove" -> jsonExt.getString("messageAbove") ?: ""

                "messageBelow" -> jsonExt.getString("messageBelow") ?: ""

                "currency" -> jsonExt.getString("currency") ?: ""

                else -> {
                    Log.i("VISX_SDK --->","API Response Extend JSON Object not containing received key for mapping its value")
                    ""
                }
            }


        } catch (e: JSONException) {
            VISXLog.logError(logTag, "APIResponse: Parsing JSON Fail: ${e.message}")
            rawExtValue = ""
        }
        return rawExtValue

    }

    fun parsePrice(jsonExt: JSONObject): Double {
        var price = 0.0

        try {
            // A missing or non-numeric price leaves 0.0.
            price = jsonExt.getDouble("price")
        } catch (e: JSONException) {
            VISXLog.logError(logTag, "APIResponse: Parsing JSON Fail: ${e.message}")
        }

        return price
    }
}
