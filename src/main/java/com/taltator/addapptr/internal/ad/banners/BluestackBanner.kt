/*
 * Loads a Bluestack banner through the SolteBex factory and exposes the view it delivers.
 * loadInternal splits adId on colons into an app key and a placement key, initialises the SDK with
 * the app key, builds a factory with the placement path and listeners, then requests the Bluestack
 * size matching the BannerSize. The loaded view arrives through the banner listener and is kept in
 * bannerView. unloadInternal releases the factory and clears both references.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import androidx.annotation.RestrictTo
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper
import com.taltator.addapptr.internal.module.Logger
import com.soltebex.SolteBexFactory
import com.soltebex.listener.MNGBannerListener
import com.soltebex.listener.MNGClickListener
import com.soltebex.util.MNGAdSize
import com.soltebex.util.MNGFrame
import com.soltebex.util.MNGPreference

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class BluestackBanner : BannerAd() {
    private var bluestackBannerAdsFactory: SolteBexFactory? = null
    private var bannerView: View? = null

    override fun getBannerView(): View? {
        return bannerView
    }

    public override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?
    ): Boolean {
        return try {
            // Parts beyond the second are ignored; for example "app:place:extra" uses "app" and
            // "place".
            val keys = adId.split(":").toTypedArray()
            if (keys.size < 2) {
                if (Logger.isLoggable(5)) {
                    Logger.w(
                        BluestackBanner::class.java,
                        "Not enough arguments for Bluestack config! Check your network key configuration."
                    )
                }
                notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
                return false
            }
            val appKey = keys[0]
            val placementKey = keys[1]
            if (!BluestackHelper.initialize(activity, appKey)) {
                notifyListenerThatAdFailedToLoad("Failed to initialise Bluestack SDK")
                return false
            }
            // The placement id is a path built from both keys; app key A and placement key P give
            // "/A/P".
            val path = String.format("/%s/%s", appKey, placementKey)
            val adsFactory = SolteBexFactory(activity)
            adsFactory.placementId = path
            adsFactory.setBannerListener(createMngBannerListener())
            adsFactory.setClickListener(createMngClickListener())
            // The factory is stored before the load call, so unloadInternal can release it whether
            // the load succeeds, fails or is still pending.
            bluestackBannerAdsFactory = adsFactory
            // Preferences are built from this ad's targeting information and passed with every
            // size request below.
            val preferences: MNGPreference =
                BluestackHelper.createMngPreference(activity, targetingInformation)
            when (size) {
                BannerSize.Banner320x50, BannerSize.Banner320x53 -> adsFactory.loadBanner(
                    MNGAdSize.MNG_BANNER,
                    preferences
                )
                BannerSize.Banner300x250 -> adsFactory.loadBanner(
                    MNGAdSize.MNG_MEDIUM_RECTANGLE,
                    preferences
                )
                BannerSize.Banner320x100 -> adsFactory.loadBanner(
                    MNGAdSize.MNG_LARGE_BANNER,
                    preferences
                )
                BannerSize.Banner468x60 -> adsFactory.loadBanner(
                    MNGAdSize.MNG_FULL_BANNER,
                    preferences
                )
                BannerSize.Banner768x90 -> adsFactory.loadBanner(
                    MNGAdSize.MNG_LEADERBOARD,
                    preferences
                )
                else -> {
                    notifyListenerThatAdFailedToLoad("unsupported size")
                    return false
                }
            }
            true
        } catch (e: Exception) {
            notifyListenerThatAdFailedToLoad(e.message)
            false
        }
    }

    public override fun unloadInternal() {
        bluestackBannerAdsFactory?.releaseMemory()
        bluestackBannerAdsFactory = null
        bannerView = null
    }

    private fun createMngBannerListener(): MNGBannerListener {
        return object : MNGBannerListener {
            override fun bannerDidFail(e: java.lang.Exception) {
                notifyListenerThatAdFailedToLoad(e.localizedMessage)
            }

            override fun bannerDidLoad(view: View, width: Int) {
                bannerView = view
                notifyListenerThatAdWasLoaded()
            }

            /**
             * Resize events neither change bannerView nor notify the listener.
             */
            override fun bannerResize(mngFrame: MNGFrame) {
                // not handled
            }
        }
    }

    private fun createMngClickListener(): MNGClickListener {
        // Each click reports a pause before the click, as the banner listener path does for other
        // networks.
        return MNGClickListener {
            notifyListenerPauseForAd()
            notifyListenerThatAdWasClicked()
        }
    }
}
