/*
 * Builds the typed remote configuration from a response object. The "configurations" string is
 * first decoded by Util.decodeBase64 and wrapped into a JSON array, while ad units come from a
 * plain "adunits" array.
 */
package com.zendelia.visx.sdk.remote_config.model

import com.zendelia.visx.sdk.util.JSONUtil
import java.util.AbstractList
import org.json.JSONException
import org.json.JSONObject

class RemoteConfig @Throws(JSONException::class) constructor(jsonObject: JSONObject) {

    val configurations: AbstractList<ConfigurationsItem>
    val adUnits: AbstractList<AdunitsItem>

    init {

        //Key ID Parsing
        JSONUtil.getStringOrEmpty(jsonObject, "id")

        // Key NAME Parsing
        JSONUtil.getStringOrEmpty(jsonObject, "name")

        // Key CustomOptions Parsing
        JSONUtil.getStringOrEmpty(jsonObject, "customOptions")

        val configuration =
            JSONUtil.getJSONArrayOrEmpty(JSONUtil.wrapConfigurations(jsonObject), "configurations")
        // Elements that fail to construct are dropped, so the list can be shorter than the array.
        configurations = JSONUtil.parseList(configuration, ConfigurationsItem::class.java)
        //Key Adunits Parsing
        adUnits = JSONUtil.parseList(
            JSONUtil.getJSONArrayOrEmpty(jsonObject, "adunits"),
            AdunitsItem::class.java
        )
    }
}
