/*
 * Distributes a list of ad configs onto a single placement. filterAdConfigs skips configs whose
 * size differs from the placement's ad type. Banner placements then pass a size check that depends
 * on the placement kind. Native, rewarded and fullscreen placements go straight to
 * matchPlacementWithConfig. That final step adds a config when its placementName equals the
 * placement's reportingName, or when the config has no name and the placement accepts general
 * rules; otherwise the config is only logged.
 */
package com.taltator.addapptr.internal

import com.taltator.addapptr.AdType
import com.taltator.addapptr.internal.config.AdConfig
import com.taltator.addapptr.internal.module.Logger

object PlacementGeneralConfigsHandler {

    private fun filterInfeedBannerPlacement(adConfig: AdConfig, placement: InfeedBannerPlacementImplementation) {
        // Infeed banners leave size matching to their request config handler, while sticky banners
        // check the config's supportedPlacementSizes list directly.
        if (!placement.requestConfigHandler.isConfigSupported(adConfig, placement.size)) {
            if (Logger.isLoggable(2)) {
                Logger.v(this, "No matching sizes for config: $adConfig and placement: $placement")
            }
        } else {
            matchPlacementWithConfig(placement, adConfig)
        }
    }

    private fun filterStickyBannerPlacement(adConfig: AdConfig, placement: ClassicBannerPlacementAbstract) {
        if (!adConfig.supportedPlacementSizes.contains(placement.size)) {
            if (Logger.isLoggable(2)) {
                Logger.v(this, "No matching sizes for config: $adConfig and placement: $placement")
            }
        } else {
            matchPlacementWithConfig(placement, adConfig)
        }
    }

    private fun filterWithBannerAdConfig(placement: PlacementImplementation, adConfig: AdConfig) {
        when (placement) {
            is ClassicBannerPlacementAbstract -> filterStickyBannerPlacement(adConfig, placement)
            is InfeedBannerPlacementImplementation -> filterInfeedBannerPlacement(adConfig, placement)
            else -> {
                if (Logger.isLoggable(6)) {
                    Logger.e(this, "Invalid placement type $placement")
                }
            }
        }
    }

    private fun matchPlacementWithConfig(placement: PlacementImplementation, adConfig: AdConfig) {
        // A null or empty placementName makes the config a general rule. A named config is added
        // only on an exact name match; a named mismatch is dropped without the ignore log.
        if (!adConfig.placementName.isNullOrEmpty()) {
            if (adConfig.placementName == placement.reportingName) {
                if (Logger.isLoggable(2)) {
                    Logger.v(this, "Add config: $adConfig - placement: $placement")
                }
                placement.addConfig(adConfig)
            }
        } else if (placement.isAcceptsGeneralRules) {
            if (Logger.isLoggable(2)) {
                Logger.v(this, "(acceptsGeneralRules) Add config: $adConfig - placement: $placement")
            }
            placement.addConfig(adConfig)
        } else {
            if (Logger.isLoggable(2)) {
                Logger.v(this, "Ignoring config: $adConfig for placement: $placement")
            }
        }
    }

    fun filterAdConfigs(placement: PlacementImplementation, config: ArrayList<AdConfig>) {
        for (adConfig in config) {
            // The config's size is compared by identity with the placement's ad type, so configs
            // for another type never reach the size or name checks.
            if (placement.adType !== adConfig.size) {
                continue
            }
            // Ad types other than the four listed receive no configs at all.
            when (placement.adType) {
                AdType.BANNER -> filterWithBannerAdConfig(placement, adConfig)
                AdType.NATIVE, AdType.REWARDED, AdType.FULLSCREEN -> matchPlacementWithConfig(placement, adConfig)
                else -> {}
            }
        }
    }
}
