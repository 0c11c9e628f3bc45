/*
 * Each field reads as "" when it is missing from the JSON. key and id are other names for name,
 * and dataType and source are other names for type, so callers may use any of them.
 */
package com.zendelia.visx.sdk.remote_config.model

import org.json.JSONObject

/**
 * One remote configuration entry: a named, typed value ("String", "Number" or "Boolean"), kept
 * as text.
 */
class ConfigurationsItem(jsonObject: JSONObject) : ParametersItem {
    val name: String = jsonObject.optString("name")
    override val type: String = jsonObject.optString("type")
    val value: String = jsonObject.optString("value")
    val featureClass: String = jsonObject.optString("featureClass")

    override val key: String get() = name
    val id: String get() = name
    val dataType: String get() = type
    val source: String get() = type
}
