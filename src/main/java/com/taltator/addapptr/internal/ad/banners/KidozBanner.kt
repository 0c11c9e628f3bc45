/*
 * Loads a Kidoz banner through the shared BannerAd flow and reports its lifecycle to the
 * base-class listener. loadInternal accepts only the multi-size configuration. It initializes the
 * network through KidozHelper, fetches the banner view from KidozSDK, attaches a listener and
 * starts loading. The view is shown only once the listener hears onBannerReady. The kidozBanner
 * field is shared by the load path, the listener, getBannerView and unloadInternal, so
 * unloadInternal must run to destroy the view and clear the reference.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.annotation.RestrictTo
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.GoogleBannerHelper
import com.taltator.addapptr.internal.ad.networkhelpers.KidozHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import com.kidoz.sdk.api.KidozSDK
import com.kidoz.sdk.api.ui_views.kidoz_banner.KidozBannerListener
import com.kidoz.sdk.api.ui_views.new_kidoz_banner.KidozBannerView

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class KidozBanner : BannerAd() {

    // ---- Fields ------------------------------------------------------------------------------------------------------------------------------------------------

    private var customSize: com.taltator.addapptr.internal.ad.BannerAd.CustomSize? = null
    /**
     * Set in loadInternal after successful initialization and cleared by unloadInternal; the
     * listener callbacks read it through safe calls, so they do nothing to the view once it is
     * null.
     */
    internal var kidozBanner: KidozBannerView? = null
    private var bannerView: View? = null

    // ---- Public internal methods -------------------------------------------------------------------------------------------------------------------------------

    override fun loadInternal(activity: Activity, adId: String, size: BannerSize, collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?): Boolean {
        // Any fixed size, for example Banner320x50, is rejected here with a warning and a false
        // result, without notifying the load-failure listener.
        if (size != BannerSize.MultipleSizes) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(GoogleBannerHelper::class.java, "Kidoz supports only config with multi-size banners. Check your network key configuration.")
            }
            return false
        }
        return when (val result = KidozHelper.initialize(activity, adId)) {
            is ActionResult.Success -> {
                // Reported through getCustomSize so the banner spans the parent width and takes
                // its own content height.
                customSize = CustomSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true)
                kidozBanner = KidozSDK.getKidozBanner(activity)
                kidozBanner?.setKidozBannerListener(createKidozBannerListener())
                // Prepares the layout without displaying the banner; showing is deferred to
                // onBannerReady.
                kidozBanner?.setLayoutWithoutShowing()
                kidozBanner?.load()
                true
            }
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                false
            }
        }
    }

    override fun unloadInternal() {
        bannerView = null
        kidozBanner?.destroy()
        kidozBanner = null
    }

    override fun getCustomSize(): com.taltator.addapptr.internal.ad.BannerAd.CustomSize? {
        return customSize
    }

    override fun getBannerView(): View? {
        return kidozBanner
    }

    // ---- Private methods ---------------------------------------------------------------------------------------------------------------------------------------

    private fun createKidozBannerListener(): KidozBannerListener {
        return object : KidozBannerListener {
            override fun onBannerViewAdded() {
                // Not needed
            }

            override fun onBannerReady() {
                // Shows the banner and installs the click handler only after the ad is ready, then
                // reports the load; each click reports a pause for the ad before the click itself.
                kidozBanner?.show()
                kidozBanner?.setOnClickListener {
                    notifyListenerPauseForAd()
                    notifyListenerThatAdWasClicked()
                }
                notifyListenerThatAdWasLoaded()
            }

            override fun onBannerError(message: String?) {
                notifyListenerThatAdFailedToLoad(message)
            }

            override fun onBannerNoOffers() {
                notifyListenerThatAdFailedToLoad("no offers")
            }

            override fun onBannerClose() {
                // Not needed
            }
        }
    }
}
