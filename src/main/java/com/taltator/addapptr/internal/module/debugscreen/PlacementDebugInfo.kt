/*
 * Holds one placement's debug state; nullable fields are null where that placement type does not
 * track the value.
 */
package com.taltator.addapptr.internal.module.debugscreen

import com.taltator.addapptr.AdType
import com.taltator.addapptr.internal.ad.Ad

class PlacementDebugInfo(
    val placementName: String,
    val adType: AdType,
    val loadedAdNetworkName: String,
    val isLoadingNewAd: Boolean,
    val lastShownAdNetworkName: String?,
    val adsAttachedToLayout: List<Ad>?,
)
