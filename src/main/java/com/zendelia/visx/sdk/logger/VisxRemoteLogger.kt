package com.zendelia.visx.sdk.logger

import com.zendelia.visx.sdk.remote_config.model.ConfigurationsItem

/**
 * Holds the "logging" configurations of the ad unit's remote config.
 */
class VisxRemoteLogger(val configurations: List<ConfigurationsItem>?)
