/*
 * Shows auto-loaded banners of one fixed size inside a FixedSizeFrameLayout that this placement
 * owns and hands out through getPlacementView. The AutoLoadBanner overrides present a new banner
 * view by replacing whatever is in the frame and report loads to the have-ad listener. Setting the
 * public listener fans the same object into the display, have-ad and no-ad slots. A default image
 * fills the frame only while it is empty and is cleared by the next presented banner.
 */
package com.taltator.addapptr.internal

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.get

import com.taltator.addapptr.AutoLoadBannerPlacement
import com.taltator.addapptr.AutoLoadBannerPlacementListener
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.FixedSizeFrameLayout
import com.taltator.addapptr.HaveAdListener
import com.taltator.addapptr.Placement
import com.taltator.addapptr.internal.module.Logger

internal class AutoLoadBannerPlacementImplementation(name: String, placementSize: BannerSize, private val applicationContext: Context) : AutoLoadBanner(name, placementSize), AutoLoadBannerPlacement {

    private var haveAdListener: HaveAdListener? = null
    /**
     * Sized from placementSize once; the frame instance stays the same for the placement's
     * lifetime.
     */
    private val bannerFrame = FixedSizeFrameLayout(applicationContext, placementSize.width, placementSize.height, false) as FrameLayout

    private var loadedBanner: BannerPlacementLayout? = null
        set(value) {
            field = value
        }

    // Applied to the banner view when it is added to the placement frame.
    private var gravity = Gravity.CENTER

    /**
     * The banner view is not passed on here; it reaches the screen through presentAd instead.
     */
    override fun notifyListenerWithSuccessfulLoad(placement: Placement, adView: BannerPlacementLayout) {
        haveAdListener?.onHaveAd(this)
    }

    /**
     * Removing every child also removes any default image, and the previous banner is destroyed
     * before the new one is stored.
     */
    override fun presentAd(bannerView: BannerPlacementLayout) {
        // Clear all views in placement view.
        bannerFrame.removeAllViews()
        loadedBanner?.destroy()
        loadedBanner = bannerView

        val frameParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            gravity
        )
        bannerFrame.addView(bannerView, frameParams)
    }

    override fun hasAd() = loadedBanner != null

    /**
     * Reads back only when the display listener implements AutoLoadBannerPlacementListener,
     * otherwise null.
     */
    override var listener: AutoLoadBannerPlacementListener?
        get() = displayListener as? AutoLoadBannerPlacementListener

        set(value) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Setting listener $value for sticky banner placement $name.")
            }
            displayListener = value
            haveAdListener = value
            noAdListener = value
        }

    /**
     * Stores the gravity for future banners and also updates the current first child if it uses
     * FrameLayout.LayoutParams; failures are logged, not thrown.
     */
    override fun setContentGravity(gravity: Int) {
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Setting gravity $gravity for placement $name")
        }
        this.gravity = gravity
        try {
            if (bannerFrame.childCount > 0) {
                val view = bannerFrame[0]
                val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.gravity = gravity
                    view.layoutParams = layoutParams
                }
            }
        } catch (exc: Throwable) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Exception when trying to change gravity for placement $name", exc)
            }
        }
    }

    override fun setDefaultImage(image: Bitmap?) {
        val imageView = ImageView(applicationContext)
        imageView.setImageBitmap(image)
        // Ignored when a banner or earlier default image is already in the frame.
        if (bannerFrame.childCount == 0) {
            bannerFrame.addView(imageView)
        }
    }

    override fun setDefaultImage(resId: Int) {
        val imageView = ImageView(applicationContext)
        imageView.setImageResource(resId)
        if (bannerFrame.childCount == 0) {
            bannerFrame.addView(imageView)
        }
    }

    /**
     * Returns the same frame every time, so callers can attach it once.
     */
    override fun getPlacementView(): View {
        return bannerFrame
    }
}
