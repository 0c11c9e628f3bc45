/*
 * Wraps an AdColony banner view as a BannerAd. loadInternal parses the network key, configures
 * AdColony with its app id, maps the requested size and asks AdColony for a view in the key's
 * zone. The view arrives later through the listener, which stores it for getBannerView and reports
 * the load; until then getBannerView returns null. unloadInternal destroys and drops the view.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import androidx.annotation.RestrictTo
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyZone
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.AdColonyHelper

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class AdColonyBanner: BannerAd() {
    private var adColonyBannerView: AdColonyAdView? = null

    public override fun getBannerView(): View? {
        return adColonyBannerView
    }

    public override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?
    ): Boolean {
        // A null parse result stops loading before any SDK call is made.
        val keys = AdColonyHelper.parseKey(adId)
        if (keys == null) {
            notifyListenerThatAdFailedToLoad("Failed to parse AdColony key")
            return false
        }
        if (!AdColonyHelper.configure(activity, keys.appId)) {
            notifyListenerThatAdFailedToLoad("Failed to initialise AdColony with ${keys.appId} appId")
            return false
        }
        // Both 320x50 and 320x53 map to the standard AdColony banner and 768x90 maps to the
        // leaderboard; any other size fails the load synchronously.
        val adSize: AdColonyAdSize = when (size) {
            BannerSize.Banner320x50, BannerSize.Banner320x53 -> AdColonyAdSize.BANNER
            BannerSize.Banner300x250 -> AdColonyAdSize.MEDIUM_RECTANGLE
            BannerSize.Banner768x90 -> AdColonyAdSize.LEADERBOARD
            else -> {
                notifyListenerThatAdFailedToLoad("unsupported size")
                return false
            }
        }
        AdColony.requestAdView(keys.zoneId, createAdColonyAdViewListener(), adSize)
        // True only means the request was sent; the outcome arrives later through onRequestFilled
        // or onRequestNotFilled.
        return true
    }
    public override fun unloadInternal() {
        adColonyBannerView?.destroy()
        adColonyBannerView = null
    }

    private fun createAdColonyAdViewListener(): AdColonyAdViewListener {
        return object : AdColonyAdViewListener() {
            override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                adColonyBannerView = adColonyAdView
                notifyListenerThatAdWasLoaded()
            }

            override fun onRequestNotFilled(zone: AdColonyZone) {
                notifyListenerThatAdFailedToLoad("Request not filled")
            }

            override fun onClicked(ad: AdColonyAdView) {
                // Each click reports a pause to the listener before reporting the click itself.
                notifyListenerPauseForAd()
                notifyListenerThatAdWasClicked()
            }
        }
    }
}
