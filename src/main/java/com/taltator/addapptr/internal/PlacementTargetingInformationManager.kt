package com.taltator.addapptr.internal

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.module.GlobalTargetingInformation
import com.taltator.addapptr.internal.module.TargetingInformation

/**
 * Accumulates targeting information for an Ad before asking it for an update/load.
 */
open class PlacementTargetingInformationManager(private val placementTargetingInformation: TargetingInformation?) {

    open fun getSpecificTargetingInformation(network: AdNetwork): TargetingInformation? {
        return placementTargetingInformation
    }

    /**
     * Returns a validated and accumulated targeting information for given ad.
     * When useGlobalTargeting is set to true it will merge targeting information
     * provided by publisher (globally and by placement) with targeting information
     * received from the server along with content targeting URL.
     */
    fun extractTargetingInfo(ad: Ad, useGlobalTargeting: Boolean): TargetingInformation? {
        // Without global targeting, the placement's own targeting is returned unchanged.
        var targetingInfo = getSpecificTargetingInformation(ad.config.network)
        if (useGlobalTargeting) {
            var keywordTargeting: Map<String, List<String?>>? = null
            // An empty whitelist means every network gets keyword targeting; otherwise only listed
            // networks do, and the rest keep just the content URL.
            if (AdController.networkWhitelistForTargeting.isEmpty() || AdController.networkWhitelistForTargeting.contains(ad.config.network)) {
                // select targeting data specific for given network. If null is passed use global settings
                val selectedKeywordTargeting = if (targetingInfo == null || targetingInfo.keywordTargetingMap.isNullOrEmpty()) {
                    // Placement keywords win over global ones; global keywords are used only when
                    // the placement has none.
                    if (GlobalTargetingInformation.keywordTargetingMap.isNullOrEmpty()) {
                        null
                    } else {
                        GlobalTargetingInformation.keywordTargetingMap
                    }
                } else {
                    targetingInfo.keywordTargetingMap
                }
                // merge extracted targeting data with targeting data received from the server
                val keywordTargetingFromServer = GlobalTargetingInformation.getKeywordTargetingFromServer()
                // When both sides are present, keys are unioned and each value list is placement
                // values followed by server values, e.g. {a:[1]} and {a:[2], b:[3]} give {a:[1,2],
                // b:[3]}.
                if (keywordTargetingFromServer.isNullOrEmpty()) {
                    keywordTargeting = selectedKeywordTargeting
                } else if (selectedKeywordTargeting.isNullOrEmpty()) {
                    keywordTargeting = keywordTargetingFromServer
                } else if (selectedKeywordTargeting != null) {
                        keywordTargeting = selectedKeywordTargeting.keys
                            .plus(keywordTargetingFromServer.keys)
                            .associateWith {
                                (selectedKeywordTargeting[it] ?: listOf())
                                    .plus(keywordTargetingFromServer[it] ?: listOf())
                            } as Map<String, List<String?>>?
                }
            }
            // select content targeting URL specific for given network. If null is passed use global settings
            val contentTargetingUrl = targetingInfo?.contentTargetingUrl
                ?: GlobalTargetingInformation.contentTargetingUrl
            // create final targeting information response
            targetingInfo = if (keywordTargeting == null && contentTargetingUrl == null) {
                // Returns null rather than an empty object when there is neither keywords nor a
                // URL.
                null
            } else {
                TargetingInformation(keywordTargeting, contentTargetingUrl)
            }
        }
        return targetingInfo
    }
}
