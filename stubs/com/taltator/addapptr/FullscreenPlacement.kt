// Stands in for the AATKit core's FullscreenPlacement: holds one loaded interstitial until it is
// shown, then loads the next one.
package com.taltator.addapptr

import android.app.Activity
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.fullscreens.GraviteRTBFullscreen
import com.taltator.addapptr.internal.config.AdConfig

class FullscreenPlacement internal constructor(name: String, config: AdConfig) : Placement(name, config) {
    private var loadedAd: FullscreenAd? = null

    fun hasAd(): Boolean = loadedAd != null

    fun show(): Boolean {
        val ad = loadedAd ?: return false
        loadedAd = null
        // The ad shows over the activity resumed now, which may not be the one it was loaded in.
        AATKit.resumedActivity?.let { ad.activity = it }
        val shown = ad.show()
        reload()
        return shown
    }

    override fun createAd(): Ad? = if (config.network == AdNetwork.GRAVITERTB) GraviteRTBFullscreen() else null

    override fun load(ad: Ad, activity: Activity) {
        (ad as FullscreenAd).load(activity, config.adId)
    }

    override fun needsAd() = loadedAd == null

    override fun adLoaded(ad: Ad) {
        loadedAd = ad as FullscreenAd
    }
}
