/*
 * The two placements an ad can have: INLINE or INTERSTITIAL.
 */
package com.zendelia.visx.sdk.util.ad

enum class PlacementType {
    INLINE,
    INTERSTITIAL
}
