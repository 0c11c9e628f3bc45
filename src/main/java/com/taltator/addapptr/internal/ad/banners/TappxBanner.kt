/*
 * Loads a Tappx banner inside a FrameLayout container and passes its events to the BannerAd
 * listener. loadInternal initializes the network through TappxHelper, creates the container and
 * the TappxBanner, maps the requested size and disables auto-refresh. It then adds the banner to
 * the container and starts the load. getBannerView hands out the container rather than the banner,
 * and unloadInternal detaches and destroys the banner.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.TappxHelper
import com.tappx.sdk.android.TappxAdError
import com.tappx.sdk.android.TappxBannerListener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class TappxBanner : BannerAd() {

    // ---- Fields ------------------------------------------------------------------------------------------------------------------------------------------------

    private var tappxBanner: com.tappx.sdk.android.TappxBanner? = null
    /**
     * The view returned by getBannerView; it holds the TappxBanner as its only child.
     */
    private var bannerContainer: FrameLayout? = null

    // ---- Public internal methods -------------------------------------------------------------------------------------------------------------------------------

    override fun loadInternal(activity: Activity, adId: String, size: BannerSize, collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?): Boolean {
        // An initialization failure returns false without notifying the listener.
        if (!TappxHelper.init(activity, adId)) {
            return false
        }

        val customSize: com.tappx.sdk.android.TappxBanner.AdSize
        bannerContainer = FrameLayout(activity)
        // The container and banner are created before the size check, so an unsupported size such
        // as Banner320x100 leaves both set after reporting failure; unloadInternal still removes
        // and destroys them.
        tappxBanner = com.tappx.sdk.android.TappxBanner(activity, adId)
        customSize = when (size) {
            BannerSize.Banner320x53, BannerSize.Banner320x50 -> com.tappx.sdk.android.TappxBanner.AdSize.BANNER_320x50
            BannerSize.Banner300x250 -> com.tappx.sdk.android.TappxBanner.AdSize.BANNER_300x250
            BannerSize.Banner768x90 -> com.tappx.sdk.android.TappxBanner.AdSize.BANNER_728x90
            else -> {
                notifyListenerThatAdFailedToLoad("unsupported size")
                return false
            }
        }
        tappxBanner?.setAdSize(customSize)
        tappxBanner?.setListener(createTappxBannerListener())
        // Auto-refresh is turned off and the banner is placed in the container before loadAd, so
        // the single load result arrives through this listener.
        tappxBanner?.setEnableAutoRefresh(false)
        bannerContainer?.addView(tappxBanner)
        tappxBanner?.loadAd()
        return true
    }

    override fun unloadInternal() {
        // Removes the banner from the container before destroying it, then clears both references.
        bannerContainer?.removeView(tappxBanner)
        bannerContainer = null
        tappxBanner?.destroy()
        tappxBanner = null
    }

    override fun getBannerView(): View? {
        return bannerContainer
    }

    // ---- Private methods ---------------------------------------------------------------------------------------------------------------------------------------

    private fun createTappxBannerListener(): TappxBannerListener {
        return object : TappxBannerListener {
            override fun onBannerLoaded(banner: com.tappx.sdk.android.TappxBanner?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onBannerLoadFailed(banner: com.tappx.sdk.android.TappxBanner?, error: TappxAdError?) {
                // The string template turns a null error into the text null.
                notifyListenerThatAdFailedToLoad("$error")
            }

            override fun onBannerClicked(banner: com.tappx.sdk.android.TappxBanner?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdWasClicked()
            }

            override fun onBannerExpanded(banner: com.tappx.sdk.android.TappxBanner?) {
                notifyListenerThatAdExpired()
            }

            override fun onBannerCollapsed(banner: com.tappx.sdk.android.TappxBanner?) {
                // Not needed
            }
        }
    }
}
