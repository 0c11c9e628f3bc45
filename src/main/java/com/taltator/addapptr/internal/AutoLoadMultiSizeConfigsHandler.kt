/*
 * Restricts auto-load configs for multi-size banners to sized ones. For combined configs, only
 * sized children are copied into a new combined config with the same priority, and it is dropped
 * when none remain. Unknown config types are removed.
 */
package com.taltator.addapptr.internal

import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.config.AbstractAdConfig
import com.taltator.addapptr.internal.config.AdConfig

// The sole purpose is to filter out ad configs without banner size
class AutoLoadMultiSizeConfigsHandler : AutoLoadConfigsHandler() {
    override fun filterRequestConfigs(
        configs: List<AbstractAdConfig>,
        request: BannerRequest
    ): List<AbstractAdConfig> = configs.mapNotNull { config ->
        when (config) {
            is CombinedRtaAdConfig -> CombinedRtaAdConfig(config.priority).apply {
                config.adConfigs
                    .filter { it.bannerSize != null }
                    .forEach { addConfig(it) }
            }.takeIf { it.adConfigs.isNotEmpty() }
            is AdConfig -> config.takeIf { it.bannerSize != null }
            else -> null
        }
    }

    /**
     * The placement size is ignored; any sized config qualifies.
     */
    override fun isConfigSupported(config: AdConfig, placementBannerSize: BannerSize?) = config.bannerSize != null
}
