/*
 * Chooses which ad configuration a placement should try next from the current configuration list,
 * weighing priority, how far each config lags behind its target percentage share and, on ties,
 * network response rates and last try times. canPickConfig runs the same selection without storing
 * it, while pickAdConfig keeps the winner in pickedConfig. Replacing the list clears that stored
 * pick, and removeConfig drops a config so later picks skip it.
 */
package com.taltator.addapptr.internal

import com.taltator.addapptr.internal.config.AbstractAdConfig
import com.taltator.addapptr.internal.config.AdConfig

internal class AdConfigPicker {
    private var _pickedConfig: AbstractAdConfig? = null
    val pickedConfig: AbstractAdConfig?
        get() = _pickedConfig

    /**
     * Assigning a new list invalidates the previous pick so pickedConfig never refers to a config
     * from an older list.
     */
    var configurations: ArrayList<AbstractAdConfig>? = null
        set(value) {
            field = value
            _pickedConfig = null
        }

    /**
     * Single pass keeping the best candidate so far; a lower priority number always wins, and
     * within equal priority the tie-breakers run in order: fill rate, percentage, response rate,
     * then earlier last try.
     */
    private fun pickAd(configurations: ArrayList<AbstractAdConfig>, placementStats: PlacementStats): AbstractAdConfig? {
        var pickedConfig: AbstractAdConfig? = null
        var maxPercentage = 0

        // Looking for supported configuration.
        var lowestPrio = 999999
        var lowestFillRate = 0.0f

        var lowestTimestamp = 0L

        for (config in configurations) {
            if (config is AdConfig && !SupportedNetworks.isNetworkEnabled(config.network)) {
                continue
            }

            val currentPercentage = config.percentage
            var fillRate = 0.0f
            if (currentPercentage != 0) {
                // With no impressions yet the share itself ranks configs, e.g. percentage 50 gives
                // 1.0.
                if (placementStats.getTotalImpressionsCount() == 0) {
                    fillRate = currentPercentage / 50.0f
                } else {
                    // Ratio of expected to actual impressions, e.g. 200 total at 25% expects 50;
                    // with 40 shown the fill rate is 1.25, so under-served configs rank higher.
                    val expectedTotalImpressionsCount =
                        placementStats.getTotalImpressionsCount() * currentPercentage / 100.0f
                    val tmpCount = placementStats.getImpressionsCount(config)
                    // An unshown config counts as 0.8 impressions, avoiding division by zero and
                    // giving it a rate above its expected count.
                    val actualImpressionsCount = if (tmpCount == 0.0f) { 0.8f } else { tmpCount }
                    fillRate = expectedTotalImpressionsCount / actualImpressionsCount
                }
            }

            var replace = false

            if (config.priority < lowestPrio) {
                replace = true
            }

            // A higher fill rate replaces only when priority is not worse than the current pick.
            if (fillRate > lowestFillRate) {
                if (config.priority <= lowestPrio) {
                    replace = true
                }
            }

            if (config.priority == lowestPrio && fillRate == lowestFillRate) {
                if (config.percentage > maxPercentage) {
                    replace = true
                }
            }

            // Both default to 100 so the timestamp tie-break below also applies when this block is
            // skipped.
            var fillRateA = 100
            var fillRateB = 100

            if (config.priority == lowestPrio && fillRate == lowestFillRate && config.percentage == maxPercentage) {
                val adNetworkStatsA: AdNetworkStatistics? = placementStats.totalNetworksStatistics[config]
                val adNetworkStatsB: AdNetworkStatistics? = if (pickedConfig != null) placementStats.totalNetworksStatistics[pickedConfig] else null

                fillRateA = if (adNetworkStatsA != null && adNetworkStatsA.numRequests > 0)
                    adNetworkStatsA.numResponses * 100 / adNetworkStatsA.numRequests
                else
                    100 // Don't know, set a default for new config.

                fillRateB = if (adNetworkStatsB != null && adNetworkStatsB.numRequests > 0)
                    adNetworkStatsB.numResponses * 100 / adNetworkStatsB.numRequests
                else
                    100 // Don't know, set a default for new config.

                // On a full tie the config with the strictly higher response rate wins; unknown
                // stats count as 100.
                if (fillRateA > fillRateB) {
                    replace = true
                }
            }

            if (config.priority == lowestPrio && fillRate == lowestFillRate && config.percentage == maxPercentage && fillRateA == fillRateB) {
                // Only reachable when the response rates are also equal; the earlier last try wins.
                if (config.lastTryTimestamp < lowestTimestamp) {
                    replace = true
                }
            }

            // The winner's values become the new baseline every later config is compared against.
            if (replace) {
                pickedConfig = config

                maxPercentage = currentPercentage
                lowestPrio = config.priority
                lowestFillRate = fillRate
                lowestTimestamp = config.lastTryTimestamp
            }
        }

        return pickedConfig
    }

    fun canPickConfig(placementStats: PlacementStats): Boolean {
        return configurations?.let { pickAd(it, placementStats) != null } ?: false
    }

    /**
     * Returns null and leaves pickedConfig unchanged when no configuration list has been set.
     */
    fun pickAdConfig(placementStats: PlacementStats): AbstractAdConfig? {
        configurations?.let {
            _pickedConfig = pickAd(it, placementStats)
            return _pickedConfig
        }
        return null
    }

    fun removeConfig(config: AbstractAdConfig?) {
        config?.let { configurations?.remove(it) }
    }
}
