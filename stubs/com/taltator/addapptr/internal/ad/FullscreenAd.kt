// Stands in for the AATKit core's internal.ad.FullscreenAd: the base of the fullscreen adapters.
package com.taltator.addapptr.internal.ad

import android.app.Activity

abstract class FullscreenAd : Ad() {
    protected abstract fun loadInternal(activity: Activity, adId: String): Boolean

    protected abstract fun showInternal(): Boolean

    fun load(activity: Activity, adId: String): Boolean {
        this.activity = activity
        return loadInternal(activity, adId)
    }

    fun show(): Boolean = showInternal()
}
