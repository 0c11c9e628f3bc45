/*
 * Tolerant JSON helpers for the remote configuration: lookups with empty defaults, reflective list
 * building and wrapping of decoded configurations.
 */
package com.zendelia.visx.sdk.util

import android.util.Log
import java.util.AbstractList
import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JSONUtil {

    @Throws(JSONException::class)
    fun getJSONArrayOrEmpty(jsonObject: JSONObject, key: String): JSONArray {
        // A missing key yields an empty array, but a present value that is not an array still
        // throws JSONException.
        return if (jsonObject != null && jsonObject.has(key)) {
            jsonObject.getJSONArray(key)
        } else {
            JSONArray()
        }
    }

    @Throws(JSONException::class)
    fun getStringOrEmpty(jsonObject: JSONObject, key: String): String {
        return if (jsonObject != null && jsonObject.has(key)) {
            jsonObject.getString(key)
        } else {
            ""
        }
    }

    fun <T> parseList(array: JSONArray?, c: Class<T>?): AbstractList<T> {
        // init
        var parsedListObjects: AbstractList<T> = ArrayList()
        // Null or empty input returns an empty ArrayList.
        if (array != null) {
            if (array.length() > 0) {
                parsedListObjects = LinkedList()

                for (i in 0 until array.length()) {
                    try {
                        // Each element goes through c's public constructor taking a JSONObject.
                        // Any failure logs and skips that element, so three elements with a number
                        // in the middle give a two-item list.
                        val typedClass = c!!.getConstructor(JSONObject::class.java)

                        parsedListObjects.add(typedClass.newInstance(array.getJSONObject(i)))
                    } catch (e: Exception) {
                        Log.e(
                            "ADLANE_SDK --->",
                            "RemoteConfig -> Config Mapping ERROR -> Generic class not defined correctly"
                        )
                    }

                }
            }
        }
        return parsedListObjects
    }

    @Throws(JSONException::class)
    fun wrapConfigurations(jsonObject: JSONObject): JSONObject {
        val decodedData = getStringOrEmpty(jsonObject, "configurations")

        // The decoded text is spliced into {"configurations": ...}, so it must itself be valid
        // JSON or this constructor throws JSONException.
        return JSONObject("{\"configurations\":${Util.decodeBase64(decodedData)}}")
    }
}
