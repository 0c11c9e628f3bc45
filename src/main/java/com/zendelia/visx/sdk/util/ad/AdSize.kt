/*
 * Pairs an ad width and height with a placement type, and offers named presets for common banner
 * and interstitial formats. Size and placement cannot be changed after construction. Placement
 * defaults to inline unless the two-argument constructor is used.
 */
package com.zendelia.visx.sdk.util.ad

import android.util.Size
import kotlin.jvm.JvmField

class AdSize {
    private val size: Size
    private val placementType: PlacementType

    /**
     * Single-size form: the placement is fixed to INLINE.
     */
    constructor(size: Size) {
        this.size = size
        placementType = PlacementType.INLINE
    }

    constructor(size: Size, placementType: PlacementType) {
        this.size = size
        this.placementType = placementType
    }

    fun getWidth(): Int = size.width

    fun getHeight(): Int = size.height

    fun getPlacementType(): PlacementType = placementType

    /**
     * Presets with equal dimensions are still separate instances. For example, HALFPAGE_300x600
     * and UNDERSTITIAL_300x600 are both inline 300x600, while INTERSTITIAL_300x600 differs only in
     * placement type. Only the three INTERSTITIAL presets are not inline.
     */
    companion object {
        @JvmField
        val SMARTPHONE_300x50 = AdSize(Size(300, 50))
        @JvmField
        val SMARTPHONE_300x75 = AdSize(Size(300, 75))
        @JvmField
        val SMARTPHONE_300x150 = AdSize(Size(300, 150))
        @JvmField
        val SMARTPHONE_320x50 = AdSize(Size(320, 50))
        @JvmField
        val BILLBOARD_970x250 = AdSize(Size(970, 250))
        @JvmField
        val LEADERBOARD_728x90 = AdSize(Size(728, 90))
        @JvmField
        val PUSHDOWN_970x90 = AdSize(Size(970, 90))
        @JvmField
        val HALFPAGE_300x600 = AdSize(Size(300, 600))
        @JvmField
        val PORTRAIT_300x1050 = AdSize(Size(300, 1050))
        @JvmField
        val SKYSCRAPER_160x60 = AdSize(Size(160, 60))
        @JvmField
        val UNDERSTITIAL_320x480 = AdSize(Size(320, 480))
        @JvmField
        val UNDERSTITIAL_300x600 = AdSize(Size(300, 600))
        @JvmField
        val MEDIUM_RECTANGLE_300x150 = AdSize(Size(300, 150))
        @JvmField
        val MEDIUM_RECTANGLE_300x250 = AdSize(Size(300, 250))
        @JvmField
        val UNDERSTITIAL_300x250 = AdSize(Size(300, 250))
        @JvmField
        val INTERSTITIAL_1x1 = AdSize(Size(1, 1), PlacementType.INTERSTITIAL)
        @JvmField
        val INTERSTITIAL_320x480 = AdSize(Size(320, 480), PlacementType.INTERSTITIAL)
        @JvmField
        val INTERSTITIAL_300x600 = AdSize(Size(300, 600), PlacementType.INTERSTITIAL)
    }
}
