/*
 * Turns a backfilling JSON string into a BackfillingResponse, mapping each object in the
 * "mediation" array to a Mediation with class name, package name and string parameters. A null
 * input becomes an empty string, which JSONObject rejects with a JSONException that reaches the
 * caller. An absent (null) or zero-length array yields a null list. An array item that fails to
 * parse is skipped after a printed stack trace, so the result can hold fewer entries than the
 * array.
 */
package com.zendelia.visx.sdk.mediation.backfilling

import com.zendelia.visx.sdk.mediation.adapter.model.BackfillingResponse
import com.zendelia.visx.sdk.mediation.adapter.model.Mediation
import com.zendelia.visx.sdk.util.JSONUtil
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedList

internal object BackfillingResponseParser {

    fun parse(json: String?): BackfillingResponse {
        val jsonObject = JSONObject(json ?: "")

        // showAd
        if (jsonObject.has("show_ad")) {
            val showAd: Boolean = jsonObject.getBoolean("show_ad")
        }
        // customOptions
        var customOptions: String = JSONUtil.getStringOrEmpty(jsonObject, "custom_options")

        // mediationList
        val mediationJsonArray: JSONArray? = JSONUtil.getJSONArrayOrEmpty(jsonObject, "mediation")
        var mediationAdapterList: LinkedList<Mediation?>?
        if (mediationJsonArray != null && mediationJsonArray.length() > 0) {
            mediationAdapterList = LinkedList<Mediation?>()
            val n = mediationJsonArray.length()
            for (i in 0 until n) {
                try {
                    val mediationJsonObject: JSONObject =
                        mediationJsonArray.getJSONObject(i)
                    mediationAdapterList.add(
                        parseMediation(
                            mediationJsonObject
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            mediationAdapterList = null
        }

        return BackfillingResponse(mediationAdapterList)
    }

    /**
     * Reads the string fields through JSONUtil and copies every key of the optional "parameter"
     * object into a fresh map, so an entry without one still gets an empty, non-null map.
     */
    private fun parseMediation(mediationAdapterJO: JSONObject): Mediation {
        val className: String = JSONUtil.getStringOrEmpty(mediationAdapterJO, "className")
        val classPackage: String = JSONUtil.getStringOrEmpty(mediationAdapterJO, "packageName")
        val label: String =  JSONUtil.getStringOrEmpty(mediationAdapterJO, "label")
        var parameters = HashMap<String, String>()
        if (mediationAdapterJO.has("parameter")) {
            val parametersJO = mediationAdapterJO.getJSONObject("parameter")
            parameters = HashMap()
            for (key in parametersJO.keys()) {
                // getString coerces non-string values, so a number 5 is stored as "5". A
                // "parameter" value that is not an object throws out of this method, and parse
                // then skips the whole entry.
                parameters[key] = parametersJO.getString(key)
            }
        }

        return Mediation(className, classPackage, parameters)
    }

}
