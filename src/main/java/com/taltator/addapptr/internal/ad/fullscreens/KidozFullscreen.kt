/*
 * Wraps KidozInterstitial in FullscreenAd. loadInternal initializes the SDK through KidozHelper
 * and, on success, creates and loads an interstitial whose listener reports readiness, failures
 * and opening. Showing requires the interstitial's isLoaded flag, and unloadInternal drops the
 * reference.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.KidozHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.kidoz.sdk.api.KidozInterstitial
import com.kidoz.sdk.api.ui_views.interstitial.BaseInterstitial

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class KidozFullscreen : FullscreenAd() {
    private var kidozInterstitial: KidozInterstitial? = null

    private fun createInterstitialEventListener(): BaseInterstitial.IOnInterstitialEventListener =
        object : BaseInterstitial.IOnInterstitialEventListener {
            // Opening reports both pause and shown, so showInternal reports neither itself.
            override fun onOpened() {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onReady() {
                notifyListenerThatAdWasLoaded()
            }

            override fun onClosed() {
            }

            // A load failure and a lack of offers are both reported as failed loads, each with its
            // own message.
            override fun onLoadFailed() {
                notifyListenerThatAdFailedToLoad("Kidoz load failed")
            }

            override fun onNoOffers() {
                notifyListenerThatAdFailedToLoad("Kidoz no offers")
            }
        }

    /**
     * Only the Success branch creates an interstitial, and its listener is set before loadAd. The
     * Error branch passes the helper's message to the failure listener.
     */
    override fun loadInternal(activity: Activity, adId: String): Boolean = when (val result = KidozHelper.initialize(activity, adId)) {
        is ActionResult.Success -> {
            kidozInterstitial = KidozInterstitial(activity, KidozInterstitial.AD_TYPE.INTERSTITIAL).also {
                it.setOnInterstitialEventListener(createInterstitialEventListener())
                it.loadAd()
            }
            true
        }
        is ActionResult.Error -> {
            notifyListenerThatAdFailedToLoad(result.message)
            false
        }
    }

    override fun unloadInternal() {
        kidozInterstitial = null
    }

    /**
     * Returns true once show() is called on a loaded interstitial; null or not-yet-loaded gives
     * false.
     */
    override fun showInternal(): Boolean =
        kidozInterstitial?.let {
            if (it.isLoaded) {
                it.show()
                true
            } else {
                false
            }
        }
            ?: false
}
