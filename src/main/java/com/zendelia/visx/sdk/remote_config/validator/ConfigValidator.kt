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
     * Any ad unit present makes this throw, so construction fails unless adUnits is empty.
     */
    fun validateAdUnits() {
        remoteConfig?.adUnits?.forEach {
            val adUnitConfigurations = ArrayList<ConfigurationsItem>()
            // any ad unit ends the validation with a NullPointerException
            throw NullPointerException()
        }
    }

    /**
     * Runs before validateAdUnits, so a non-empty configurations list throws before ad units are
     * looked at.
     */
    fun validateConfigurations() {
        remoteConfig?.configurations?.forEach {
            // any configuration ends the validation with a NullPointerException
            throw NullPointerException()
        }
    }
}
