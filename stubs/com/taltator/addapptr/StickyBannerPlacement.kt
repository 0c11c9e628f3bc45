// Stands in for the AATKit core's StickyBannerPlacement: a fixed-size frame that shows the last
// banner its adapter loaded.
package com.taltator.addapptr

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.banners.GraviteRTBBanner
import com.taltator.addapptr.internal.config.AdConfig

class StickyBannerPlacement internal constructor(
    name: String,
    private val size: BannerSize,
    config: AdConfig,
    context: Context
) : Placement(name, config) {
    private val bannerFrame = FixedSizeFrameLayout(context, size.width, size.height, false)
    private var loadedBanner: BannerAd? = null

    fun getPlacementView(): View? = bannerFrame

    override fun createAd(): Ad? = if (config.network == AdNetwork.GRAVITERTB) GraviteRTBBanner() else null

    override fun load(ad: Ad, activity: Activity) {
        (ad as BannerAd).load(activity, config.adId, size)
    }

    override fun needsAd() = true

    override fun adLoaded(ad: Ad) {
        bannerFrame.removeAllViews()
        loadedBanner?.unload()
        loadedBanner = ad as BannerAd
        ad.view?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            bannerFrame.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }
}
