/*
 * Defines the operations the app drives on one ad unit, covering loading, rendering, pausing,
 * resuming, stopping, modal interstitials and understitial scrolling, plus the Builder that
 * creates it. The Builder only records settings; build() copies them into a VisxAdSDKManager,
 * sizes it, decides whether it is an interstitial, nests its container view in a wrapper view and
 * starts loading. Loading therefore always begins inside build(), so every setter must be called
 * before it.
 */
package com.zendelia.visx.sdk

import android.content.Context
import android.util.Size
import android.view.View
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView
import com.zendelia.visx.sdk.adview.tracker.ActionTracker
import com.zendelia.visx.sdk.adview.tracker.IdleActionTracker
import com.zendelia.visx.sdk.util.ad.AdSize
import com.zendelia.visx.sdk.util.ad.AdSizeHandler
import com.zendelia.visx.sdk.util.ad.PlacementType

/**
 * One ad unit as the app sees it. Built through [Builder], which starts loading the ad.
 */
abstract class VisxAdManager {
    abstract fun getAuid(): String
    abstract fun getVisxAdViewContainer(): VisxAdViewContainer?
    abstract val adContainer: View
    abstract fun loadAd()
    abstract fun renderAd()
    abstract fun pause()
    abstract fun resume()
    abstract fun stop()
    abstract fun showModalInterstitial()
    abstract fun setMaxSizeHeight(maxSizeHeight: Int)
    abstract fun updateUnderstitialPosition()
    abstract fun startDynamicUI(view: View)
    abstract fun stopDynamicUI()
    abstract fun setViewValues(volumeRatio: Double)
    abstract fun setViewValues(volumeRatio: Double, yTopPoint: Double, yBottomPoint: Double, nPosition: Double, nTop: Double)

    class Builder {
        private var context: Context? = null
        private var callback: ActionTracker? = null
        private var auid: String? = null
        private var adSize: AdSize? = null
        private var interstitial = false
        // Opaque white in ARGB; toInt is needed because 0xFFFFFFFF is a Long literal in Kotlin.
        private var interstitialColor = 0xFFFFFFFF.toInt()
        private var anchorView: View? = null

        fun context(context: Context) = apply { this.context = context }
        fun callback(callback: ActionTracker?) = apply { this.callback = callback }
        fun visxAdUnitID(auid: String?) = apply { this.auid = auid }
        fun adSize(adSize: AdSize?) = apply { this.adSize = adSize }
        fun interstitial() = apply { interstitial = true }
        fun setInterstitialBackground(color: Int) = apply { interstitialColor = color }
        // The unit always keeps the size given to adSize; the call is kept for the layout view.
        fun fixedSize() = apply { }
        fun anchorView(anchorView: View?) = apply { this.anchorView = anchorView }

        /**
         * Makes the manager with its container and wrapper views and requests the ad. The size
         * is taken in dp; an interstitial size makes the unit an interstitial.
         */
        fun build(): VisxAdManager {
            val manager = VisxAdSDKManager()
            // Context is the only required setting; without it build() throws before any view is
            // made or ad requested.
            manager.context = context ?: throw IllegalStateException("VisxAdManager.Builder: context is required")
            // A null unit id becomes an empty string.
            manager.auid = auid.orEmpty()
            // A null callback is replaced by IdleActionTracker, so the manager always holds a
            // tracker.
            manager.actionTracker = callback ?: IdleActionTracker()
            manager.anchorView = anchorView
            // With no size given, a 0 by 0 size is applied.
            val size = adSize ?: AdSize(Size(0, 0))
            AdSizeHandler.applyAdSize(manager, arrayOf(Size(size.getWidth(), size.getHeight())))
            // Either interstitial() or an interstitial size type makes the unit an interstitial;
            // otherwise the placement type is left as applyAdSize set it.
            if (interstitial || size.getPlacementType() == PlacementType.INTERSTITIAL) {
                manager.isInterstitial = true
                manager.placementType = PlacementType.INTERSTITIAL
            }
            // The background color is copied even when the unit is not an interstitial.
            manager.interstitialColor = interstitialColor
            // Views are made only after size and interstitial fields are set, so whatever their
            // constructors read from the manager is final.
            manager.adViewContainer = VisxAdViewContainer(manager)
            manager.containerWrapper = VisxContainerWrapperView(manager).apply { addView(manager.adViewContainer) }
            // The manager is marked active before loadAd runs.
            manager.isActive = true
            manager.loadAd()
            return manager
        }
    }
}
