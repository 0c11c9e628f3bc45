package com.zendelia.visx.sdk.remote_config.validator

import com.zendelia.visx.sdk.remote_config.model.ConfigurationsItem

object ConfigValidatorUtil {

    fun parseBoolean(value: String?): Boolean = value == "true" || value == "1"

    /**
     * Notes a remote entry that has no counterpart in the SDK's configuration.
     */
    fun missingEquivalentItemInConfiguration() {
        android.util.Log.w("VISX_SDK --->", "RemoteConfig -> entry without equivalent item in configuration")
    }

    fun log() = missingEquivalentItemInConfiguration()

    /**
     * Notes a remote flag that switches an SDK feature off.
     */
    fun validate() {
        android.util.Log.i("VISX_SDK --->", "RemoteConfig -> feature switched off by the remote configuration")
    }

    /**
     * A value must fit its declared type: "Boolean" takes true/false, "Number" a number, "String"
     * any text; other types are not valid.
     */
    fun isValid(item: ConfigurationsItem): Boolean = when (item.type) {
        "Boolean" -> item.value == "true" || item.value == "false"
        "Number" -> item.value.toDoubleOrNull() != null
        "String" -> true
        else -> false
    }
}
