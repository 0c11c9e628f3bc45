/*
 * Adapts an RTB fullscreen SDK to FullscreenAd. loadInternal parses the key with GraviteRTBHelper,
 * creates an RTBFullscreenAd with a delegate and starts the load. The delegate later reports the
 * bid price together with load, failure, click and pause events, and showInternal shows the ad on
 * the base class activity.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity

import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.GraviteRTBHelper
import com.melnoto.sdk.RTBFullscreenAd
import com.melnoto.sdk.RTBFullscreenDelegate
import com.melnoto.sdk.RTBFullscreenRequestConfiguration

class GraviteRTBFullscreen : FullscreenAd() {
    private var interstitial: RTBFullscreenAd? = null
    /**
     * Holds 0.0 until a load succeeds; fullscreenAdDidReceiveAd then stores the CPM as a Double,
     * so 1.5f becomes 1.5.
     */
    private var price: Double = 0.0

    override fun getPrice(): Double = price

    private fun createListener(): RTBFullscreenDelegate =
        object : RTBFullscreenDelegate {
            override fun fullscreenAdDidPauseForAd(fullscreenAd: RTBFullscreenAd) {
                notifyListenerPauseForAd()
            }

            override fun fullscreenAdDidResumeAfterAd(fullscreenAd: RTBFullscreenAd) {
            }

            override fun fullscreenAdDidRecordClick(fullscreenAd: RTBFullscreenAd) {
                notifyListenerThatAdWasClicked()
            }

            // The price is stored before the loaded notification, so a listener that calls
            // getPrice on load sees the new value.
            override fun fullscreenAdDidReceiveAd(fullscreenAd: RTBFullscreenAd, priceCPM: Float) {
                price = priceCPM.toDouble()
                notifyListenerThatAdWasLoaded()
            }

            override fun fullscreenAdDidFailToReceiveAd(fullscreenAd: RTBFullscreenAd, error: String) {
                notifyListenerThatAdFailedToLoad(error)
            }
        }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // A null result means the key could not be parsed, and the failure message includes the
        // raw key.
        val parsedKey = GraviteRTBHelper.setUpAndParseKey(adId)
        if (parsedKey == null) {
            notifyListenerThatAdFailedToLoad("Failed to parse GraviteRTB key: $adId")
            return false
        } else {
            val requestConfiguration = RTBFullscreenRequestConfiguration(parsedKey.placementId, parsedKey.bundleId)
            // The delegate is set before load so no callback is missed; returning true only means
            // the request was issued.
            interstitial = RTBFullscreenAd(activity).also {
                it.delegate = createListener()
                it.load(requestConfiguration)
            }
            return true
        }
    }

    /**
     * Returns false when no ad was created or after unload.
     */
    override fun showInternal(): Boolean = interstitial?.show(activity) ?: false

    override fun unloadInternal() {
        interstitial = null
    }
}
