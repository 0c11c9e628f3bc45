// Stands in for the AATKit core's placement base: a named placement that, while auto reload is on
// and an activity is resumed, loads its ad configuration through the network's adapter and
// retries or refreshes after RELOAD_INTERVAL.
package com.taltator.addapptr

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.config.AdConfig

abstract class Placement internal constructor(val name: String, internal val config: AdConfig) {
    private val handler = Handler(Looper.getMainLooper())
    private val reloadRunnable = Runnable { reload() }
    private var autoReload = false
    private var loadingAd: Ad? = null

    fun startAutoReload() {
        autoReload = true
        reload()
    }

    fun stopAutoReload() {
        autoReload = false
        handler.removeCallbacks(reloadRunnable)
    }

    internal fun onActivityResume() {
        if (autoReload) reload()
    }

    internal fun onActivityPause() {
        handler.removeCallbacks(reloadRunnable)
    }

    internal abstract fun createAd(): Ad?

    internal abstract fun load(ad: Ad, activity: Activity)

    internal abstract fun needsAd(): Boolean

    internal abstract fun adLoaded(ad: Ad)

    internal fun reload() {
        handler.removeCallbacks(reloadRunnable)
        val activity = AATKit.resumedActivity ?: return
        if (!autoReload || loadingAd != null || !needsAd()) return
        val ad = createAd() ?: return
        ad.listener = adListener
        loadingAd = ad
        load(ad, activity)
    }

    private fun scheduleReload() {
        if (autoReload) handler.postDelayed(reloadRunnable, RELOAD_INTERVAL)
    }

    private val adListener = object : Ad.Listener {
        override fun onAdLoaded(ad: Ad) {
            if (ad !== loadingAd) return
            loadingAd = null
            adLoaded(ad)
            scheduleReload()
        }

        override fun onAdFailedToLoad(ad: Ad, error: String) {
            if (ad !== loadingAd) return
            loadingAd = null
            ad.unload()
            scheduleReload()
        }

        override fun onAdClicked(ad: Ad) {}

        override fun onPauseForAd(ad: Ad) {}
    }

    companion object {
        const val RELOAD_INTERVAL = 30_000L
    }
}
