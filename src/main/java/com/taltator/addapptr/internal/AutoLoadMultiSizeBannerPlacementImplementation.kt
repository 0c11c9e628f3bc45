/*
 * Auto-loading banner placement for multiple sizes that never shows ads itself: each loaded banner
 * view is passed to the listener through onHaveAdWithBannerView, and the caller places it.
 */
package com.taltator.addapptr.internal

import com.taltator.addapptr.AutoLoadMultiSizeBannerPlacement
import com.taltator.addapptr.AutoLoadMultiSizeBannerPlacementListener
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.Placement

internal class AutoLoadMultiSizeBannerPlacementImplementation(name: String) : AutoLoadBanner(name, BannerSize.MultipleSizes), AutoLoadMultiSizeBannerPlacement {

    override fun getName(): String {
        return placementName
    }

    override fun notifyListenerWithSuccessfulLoad(placement: Placement, adView: BannerPlacementLayout) {
        listener?.onHaveAdWithBannerView(this, adView)
    }

    /**
     * The same listener object also becomes the display and no-ad listener.
     */
    override var listener: AutoLoadMultiSizeBannerPlacementListener? = null
        set(value) {
            displayListener = value
            noAdListener = value
            field = value
        }

    /**
     * Not used for multi-size, provided by listener.
     */
    override fun presentAd(bannerView: BannerPlacementLayout) {
    }

}
