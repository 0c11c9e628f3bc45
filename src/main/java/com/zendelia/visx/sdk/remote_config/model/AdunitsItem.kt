/*
 * optString gives "" for a missing id; the configurations are parsed into ConfigurationsItem
 * objects from the "configurations" array.
 */
package com.zendelia.visx.sdk.remote_config.model

import com.zendelia.visx.sdk.util.JSONUtil
import org.json.JSONObject

/**
 * An ad unit of the remote configuration with the configurations that apply to it alone.
 */
class AdunitsItem(jsonObject: JSONObject) {
    val id: String = jsonObject.optString("id")
    val configurations = JSONUtil.parseList(JSONUtil.getJSONArrayOrEmpty(jsonObject, "configurations"), ConfigurationsItem::class.java)
}
