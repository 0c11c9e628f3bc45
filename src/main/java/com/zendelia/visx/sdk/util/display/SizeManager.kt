/*
 * setViewSize writes pixel sizes into layout params. adjustSize converts the manager's dp size and
 * reports it, and the other entry points forward to these two. onRotate refreshes an
 * interstitial's dp size first.
 */
package com.zendelia.visx.sdk.util.display

import android.view.View
import android.view.ViewGroup
import com.zendelia.visx.sdk.VisxAdSDKManager

/**
 * Sizes the ad's views. The manager keeps the web view size in dp; views get it in pixels.
 */
object SizeManager {

    fun setViewSize(view: View?, width: Int, height: Int) {
        if (view == null) return
        // Existing params are kept, so their subclass and margins survive; new ones are made only
        // when the view has none. Reassigning them asks for a new layout.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    fun SetViewSize(view: View?, width: Int, height: Int) = setViewSize(view, width, height)

    fun setSize(view: View?, width: Int, height: Int) = setViewSize(view, width, height)

    /**
     * Gives the ad view the manager's web view size and reports that size.
     */
    fun adjustSize(manager: VisxAdSDKManager) {
        setViewSize(manager.adView, DisplayUtil.dpToPx(manager.webViewWidth, manager.context),
            DisplayUtil.dpToPx(manager.webViewHeight, manager.context))
        // Reported in dp, the manager's unit.
        manager.actionTracker.onAdSizeChanged(manager.webViewWidth, manager.webViewHeight)
    }

    fun applyMaxSize(manager: VisxAdSDKManager) = adjustSize(manager)

    fun onSizeInitialized(manager: VisxAdSDKManager) = adjustSize(manager)

    /**
     * An interstitial fills the screen, so it takes the rotated screen size.
     */
    fun onRotate(manager: VisxAdSDKManager) {
        if (manager.isInterstitial) {
            val screenSize = DisplayUtil.getScreenSize(manager)
            // Example: 1080 by 2340 px at density 2.625 becomes 411 by 891 dp.
            manager.webViewWidth = DisplayUtil.pxToDp(screenSize.width, manager.context)
            manager.webViewHeight = DisplayUtil.pxToDp(screenSize.height, manager.context)
        }
        adjustSize(manager)
    }
}
