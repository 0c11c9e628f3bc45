package com.zendelia.visx.sdk.remote_config.model

import org.json.JSONObject

/**
 * An ad unit of the remote configuration.
 */
class AdunitsItem(jsonObject: JSONObject) {
    val id: String = jsonObject.optString("id")
}
