// Stands in for the AATKit core's internal.ad.Ad: the base of the network adapters. It passes the
// adapter's notifications on to its placement.
package com.taltator.addapptr.internal.ad

import android.app.Activity

abstract class Ad {
    internal interface Listener {
        fun onAdLoaded(ad: Ad)
        fun onAdFailedToLoad(ad: Ad, error: String)
        fun onAdClicked(ad: Ad)
        fun onPauseForAd(ad: Ad)
    }

    internal var listener: Listener? = null

    lateinit var activity: Activity
        internal set

    open fun getPrice(): Double = 0.0

    protected abstract fun unloadInternal()

    fun unload() {
        listener = null
        unloadInternal()
    }

    protected fun notifyListenerThatAdWasLoaded() {
        listener?.onAdLoaded(this)
    }

    protected fun notifyListenerThatAdFailedToLoad(error: String) {
        listener?.onAdFailedToLoad(this, error)
    }

    protected fun notifyListenerThatAdWasClicked() {
        listener?.onAdClicked(this)
    }

    protected fun notifyListenerPauseForAd() {
        listener?.onPauseForAd(this)
    }
}
