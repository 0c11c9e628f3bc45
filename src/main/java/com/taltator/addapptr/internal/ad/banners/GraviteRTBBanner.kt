/*
 * Loads a GraviteRTB banner and exposes both its view and the CPM price the SDK reports.
 * loadInternal parses the key through GraviteRTBHelper, maps the size, creates an RTBBannerView
 * and starts loading it with the key's placement and bundle ids. The view is kept immediately,
 * before any ad arrives. The delegate records the price and reports load, failure, click and pause
 * events.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.GraviteRTBHelper
import com.melnoto.sdk.RTBBannerRequestConfiguration
import com.melnoto.sdk.RTBBannerSize
import com.melnoto.sdk.RTBBannerView
import com.melnoto.sdk.RTBBannerViewDelegate

class GraviteRTBBanner: BannerAd() {
    private var banner: RTBBannerView? = null
    /**
     * Stays 0.0 until bannerViewDidReceiveAd sets it; unloadInternal does not reset it, so
     * getPrice keeps returning the last received value.
     */
    private var priceCpm = 0.0

    override fun getPrice(): Double {
        return priceCpm
    }

    public override fun getBannerView(): View? {
        return banner
    }

    @Throws(PackageManager.NameNotFoundException::class)
    public override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?
    ): Boolean {
        val keys = GraviteRTBHelper.setUpAndParseKey(adId)
        if (keys == null) {
            notifyListenerThatAdFailedToLoad("Failed to parse GraviteRTB key: $adId")
            return false
        }
        val adSize = when (size) {
            BannerSize.Banner320x50, BannerSize.Banner320x53 -> RTBBannerSize.banner320x50
            BannerSize.Banner300x250 -> RTBBannerSize.banner300x250
            // Banner768x90 is served as the network's 728x90 banner size.
            BannerSize.Banner768x90 -> RTBBannerSize.banner728x90
            else -> {
                notifyListenerThatAdFailedToLoad("unsupported size")
                return false
            }
        }
        val configuration = RTBBannerRequestConfiguration(keys.placementId, keys.bundleId)
        // The size and delegate are set before load, so the callbacks for this request reach the
        // listener.
        val banner = RTBBannerView(activity).also {
            it.bannerSize = adSize
            it.delegate = createListener()
            it.load(configuration)
        }
        // getBannerView returns this view even before the delegate reports a received ad.
        this.banner = banner
        return true
    }

    public override fun unloadInternal() {
        // Only the reference is dropped; no SDK cleanup call is made on the view.
        banner = null
    }

    private fun createListener(): RTBBannerViewDelegate {
        return object : RTBBannerViewDelegate {
            override fun bannerViewDidReceiveAd(bannerView: RTBBannerView, priceCPM: Float) {
                // The SDK reports CPM as a Float, which is widened to Double for getPrice.
                priceCpm = priceCPM.toDouble()
                notifyListenerThatAdWasLoaded()
            }

            override fun bannerViewDidFailToReceiveAd(
                bannerView: RTBBannerView,
                error: String
            ) {
                notifyListenerThatAdFailedToLoad(error)
            }

            override fun bannerViewDidRecordClick(bannerView: RTBBannerView) {
                notifyListenerThatAdWasClicked()
            }

            override fun bannerViewDidPauseForAd(bannerView: RTBBannerView) {
                notifyListenerPauseForAd()
            }

            override fun bannerViewDidResumeAfterAd(bannerView: RTBBannerView) {
                // not used
            }
        }
    }
}
