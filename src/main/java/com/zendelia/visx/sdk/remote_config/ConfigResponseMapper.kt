/*
 * Parses a JSON response string into a RemoteConfig as soon as the mapper is built, leaving
 * remoteConfig null when the text is not valid JSON.
 */
package com.zendelia.visx.sdk.remote_config

import android.content.Context
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.remote_config.model.RemoteConfig
import org.json.JSONException
import org.json.JSONObject

class ConfigResponseMapper(context: Context, val responseJSON: String) {

    /**
     * Stays null after a JSONException, so callers must handle a missing config.
     */
    var remoteConfig: RemoteConfig? = null

    init {
        try {
            parseResponse()
        } catch (e: JSONException) {
            VISXLog.logParseError()
        }
    }

    @Throws(JSONException::class)
    fun parseResponse() {
        val responseJsonObject = JSONObject(responseJSON)
        remoteConfig = RemoteConfig(responseJsonObject)
    }
}
