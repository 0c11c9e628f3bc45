/*
 * Loads a Mintegral banner and forwards its load, failure and click events to the BannerAd
 * listener. loadInternal initializes the network through MintegralHelper, which supplies the
 * placement and unit IDs, and maps the requested BannerSize to a Mintegral size type. It then
 * builds, configures and loads an MBBannerView. The view reference is shared by loading,
 * getBannerView, the pause and resume forwarding, and unloadInternal, which releases it.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import androidx.annotation.RestrictTo
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.MintegralHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class MintegralBanner : BannerAd() {
    /**
     * Created on each load once a supported size is chosen, then released and cleared in
     * unloadInternal.
     */
    private var mbBannerView: MBBannerView? = null

    override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?
    ): Boolean {
        // An initialization failure reports its message to the listener and returns false before
        // any view is created.
        return when (
            val result = MintegralHelper.initAndExtractMintegralValues(
                getActivity().application,
                adId,
            )
        ) {
            is ActionResult.Success -> {
                // first argument is the Mintegral size type, width and height are left at 0
                val mintegralSize = when (size) {
                    // Banner300x250 maps to type 2, Banner320x100 to type 1, and both 320-wide
                    // short sizes to type 3; any other size, such as MultipleSizes, reports a
                    // failure and returns false before a view exists.
                    BannerSize.Banner300x250 -> {
                        com.mbridge.msdk.out.BannerSize(2, 0, 0)
                    }
                    BannerSize.Banner320x100 -> {
                        com.mbridge.msdk.out.BannerSize(1, 0, 0)
                    }
                    BannerSize.Banner320x50, BannerSize.Banner320x53 -> {
                        com.mbridge.msdk.out.BannerSize(3, 0, 0)
                    }
                    else -> {
                        notifyListenerThatAdFailedToLoad("unsupported size")
                        return false
                    }
                }
                mbBannerView = MBBannerView(activity)
                mbBannerView?.init(
                    mintegralSize,
                    result.value.placementId,
                    result.value.unitId
                )
                // The refresh time is set to zero and the listener is attached before load, so the
                // first load result reaches this banner's callbacks.
                mbBannerView?.setRefreshTime(0)
                mbBannerView?.setBannerAdListener(createBannerAdListener())
                mbBannerView?.load()
                true
            }
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                false
            }
        }
    }

    override fun unloadInternal() {
        mbBannerView?.release()
        mbBannerView = null
    }

    override fun getBannerView(): View? {
        return mbBannerView
    }

    /**
     * The base class pauses first, then the Mintegral view; resume follows the same order, and
     * after unloadInternal clears the view both calls skip it.
     */
    override fun pause() {
        super.pause()
        mbBannerView?.onPause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)
        mbBannerView?.onResume()
    }

    private fun createBannerAdListener(): BannerAdListener {
        return object : BannerAdListener {
            override fun onLoadFailed(mBridgeIds: MBridgeIds?, msg: String?) {
                notifyListenerThatAdFailedToLoad(msg)
            }

            override fun onLoadSuccessed(mBridgeIds: MBridgeIds?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onLogImpression(mBridgeIds: MBridgeIds?) {
                // not needed
            }

            /**
             * Reports a pause for the ad before the click, matching the other banner adapters.
             */
            override fun onClick(mBridgeIds: MBridgeIds?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdWasClicked()
            }

            override fun onLeaveApp(mBridgeIds: MBridgeIds?) {
                // not needed
            }

            override fun showFullScreen(mBridgeIds: MBridgeIds?) {
                // not needed
            }

            override fun closeFullScreen(mBridgeIds: MBridgeIds?) {
                // not needed
            }

            override fun onCloseBanner(mBridgeIds: MBridgeIds?) {
                // not needed
            }
        }
    }
}
