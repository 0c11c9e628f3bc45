/*
 * Carries a debug snapshot in read-only properties: test and consent details, per-placement info,
 * ad-network lists grouped by status, extra SDK names and device identifiers.
 */
package com.taltator.addapptr.internal.module.debugscreen

import com.taltator.addapptr.AdNetwork

class AATKitDebugInfo(
    val testBundleId: String?,
    val testId: Int?,
    val consentInfo: String?,
    val placementDebugInfo: List<PlacementDebugInfo>,
    val availableAdNetworks: List<AdNetwork>,
    val disabledAdNetworks: List<AdNetwork>,
    val removedAdNetworks: List<AdNetwork>,
    val unsupportedAdNetworks: List<AdNetwork>,
    val extraSDKs: List<String>,
    val deviceType: String,
    val advertisingId: String?,
)
