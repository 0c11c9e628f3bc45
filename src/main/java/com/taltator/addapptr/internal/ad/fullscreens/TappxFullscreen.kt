/*
 * Wraps a Tappx interstitial in the FullscreenAd lifecycle. loadInternal initialises Tappx through
 * TappxHelper, creates the interstitial with auto-show off, attaches a listener and starts
 * loading. The listener reports loaded, failed and clicked, while showInternal reports pause and
 * shown itself right after show(). unloadInternal destroys and clears the instance.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.TappxHelper
import com.tappx.sdk.android.TappxAdError
import com.tappx.sdk.android.TappxInterstitial
import com.tappx.sdk.android.TappxInterstitialListener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class TappxFullscreen : FullscreenAd() {

    var tappxInterstitial: TappxInterstitial? = null

    private fun createTappxInterstitialListener(): TappxInterstitialListener {
        return object : TappxInterstitialListener {
            override fun onInterstitialLoaded(p0: TappxInterstitial?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onInterstitialLoadFailed(p0: TappxInterstitial?, p1: TappxAdError?) {
                // The error is turned into text with toString, so a null error gives "null".
                notifyListenerThatAdFailedToLoad(p1.toString())
            }

            /**
             * Shown and dismissed are not reported here; showInternal reports shown itself.
             */
            override fun onInterstitialShown(p0: TappxInterstitial?) {
            }

            override fun onInterstitialDismissed(p0: TappxInterstitial?) {
            }

            override fun onInterstitialClicked(p0: TappxInterstitial?) {
                notifyListenerThatAdWasClicked()
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        if (TappxHelper.init(activity, adId)) {
            tappxInterstitial = TappxInterstitial(activity, adId).also {
                // With auto-show off, display waits for showInternal instead of starting as soon
                // as loading ends.
                it.setAutoShowWhenReady(false)
            }
            tappxInterstitial?.setListener(createTappxInterstitialListener())
            tappxInterstitial?.loadAd()
            // true means the load was started, not that it succeeded.
            return true
        } else {
            return false
        }
    }

    override fun showInternal(): Boolean {
        return if (tappxInterstitial?.isReady == true) {
            tappxInterstitial?.show()
            // Pause and shown are reported right after show() returns, not from an SDK callback.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            true
        } else {
            false
        }
    }

    override fun unloadInternal() {
        tappxInterstitial?.destroy()
        tappxInterstitial = null
    }
}
