package com.zendelia.visx.sdk.remote_config.validator

import android.content.Context
import com.zendelia.visx.sdk.remote_config.model.ConfigurationsItem
import com.zendelia.visx.sdk.remote_config.model.RemoteConfig
import java.util.LinkedHashMap

/**
 * Both validation passes run on construction; a null remoteConfig leaves both lists and the map
 * empty.
 */
class ConfigValidator(val remoteConfig: RemoteConfig?, context: Context) {

    var result: ArrayList<ConfigurationsItem> = ArrayList()
    val configurationList = ArrayList<ConfigurationsItem>()
    val configsByAdUnit = LinkedHashMap<String, List<ConfigurationsItem>>()

    init {
        validateConfigurations()
        validateAdUnits()
    }

    /**
     * Each ad unit keeps its own valid configurations under its id.
     */
    fun validateAdUnits() {
        remoteConfig?.adUnits?.forEach {
            val adUnitConfigurations = ArrayList<ConfigurationsItem>()
            it.configurations.filterTo(adUnitConfigurations) { item -> ConfigValidatorUtil.isValid(item) }
            configsByAdUnit[it.id] = adUnitConfigurations
        }
    }

    /**
     * Keeps the configurations that apply to every ad unit and whose value fits their type.
     */
    fun validateConfigurations() {
        remoteConfig?.configurations?.forEach {
            if (ConfigValidatorUtil.isValid(it)) configurationList.add(it)
        }
    }
}
