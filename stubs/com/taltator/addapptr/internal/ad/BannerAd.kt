// Stands in for the AATKit core's internal.ad.BannerAd: the base of the banner adapters.
package com.taltator.addapptr.internal.ad

import android.app.Activity
import android.view.View
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions

abstract class BannerAd : Ad() {
    protected abstract fun getBannerView(): View?

    protected abstract fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?
    ): Boolean

    fun load(activity: Activity, adId: String, size: BannerSize): Boolean {
        this.activity = activity
        return loadInternal(activity, adId, size, null)
    }

    internal val view: View?
        get() = getBannerView()
}
