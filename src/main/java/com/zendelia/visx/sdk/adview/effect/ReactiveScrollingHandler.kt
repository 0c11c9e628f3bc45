/*
 * Reports scrolling of the ad's anchor view to the ad creative by running mraid.visxOnScroll with
 * a range, an extent, the scroll position and a delta. init picks a path by anchor type. For
 * ScrollView and NestedScrollView it sends an initial call, then resends on every scroll change
 * through onScrollUpdate. For RecyclerView it sends an initial call and hands later updates to a
 * ReactiveScrollListener. The scroll counters live in this singleton and are shared by every
 * caller.
 */
package com.zendelia.visx.sdk.adview.effect

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.util.display.DisplayUtil

internal object ReactiveScrollingHandler {
    private const val TAG = "ReactiveScrollingHandler"

    /**
     * Running sum of converted scroll deltas, advanced only by ReactiveScrollListener and never
     * reset here.
     */
    var accumulatedScroll = 0
    /**
     * Last position sent, in pxToDp units; currentScroll minus this gives scrollDelta.
     */
    var previousScroll = 0
    var currentScroll = 0
    var scrollDelta = 0

    /**
     * This method calls `mraid.visxOnScroll()` on the ad rich media container.
     *
     * @param manager
     * @param range the vertical range of the scroll container.
     * @param extent the vertical extent of the scroll container.
     */
    fun onScrollUpdate(manager: VisxAdSDKManager, range: Int, extent: Int) {
        val anchor = manager.anchorView
        currentScroll = DisplayUtil.pxToDp(anchor?.scrollY ?: 0, manager.context)
        // Example: previousScroll 40 and a converted scrollY of 55 give scrollDelta 15, which is
        // sent as the fourth argument.
        scrollDelta = currentScroll - previousScroll
        manager.adView?.let {
            // The second argument is the child's height minus the extent passed in, which
            // initScrollView sets to the viewport height in px.
            if (anchor is ScrollView && anchor.getChildAt(0) != null) {
                manager.adView?.runJavascript(
                    "mraid.visxOnScroll(" +
                            "$range, " +
                            "${DisplayUtil.pxToDp(anchor.getChildAt(0).height - extent, manager.context)}, " +
                            "${DisplayUtil.pxToDp(anchor?.scrollY ?: 0, manager.context)}, " +
                            "$scrollDelta);"
                )
                // Advances the baseline before the early return, so the next delta is measured
                // from here.
                previousScroll = currentScroll
                return
            } else if (anchor is NestedScrollView && anchor.getChildAt(0) != null) {
                manager.adView?.runJavascript(
                    "mraid.visxOnScroll(" +
                            "$range, " +
                            "${DisplayUtil.pxToDp(anchor.getChildAt(0).height - extent, manager.context)}, " +
                            "${DisplayUtil.pxToDp(anchor?.scrollY ?: 0, manager.context)}, " +
                            "$scrollDelta);"
                )
            }
        }
        // Reached for NestedScrollView, any other anchor type or a null ad view, so the baseline
        // advances even when nothing is sent.
        previousScroll = currentScroll
    }

    /**
     * Sets up the observation of scrolling of the anchor view and re-calls `mraid.visxOnScroll()`
     * when scrolling happens with the updated view's scrollY value
     *
     * @param manager [VisxAdSDKManager]
     */
    fun init(manager: VisxAdSDKManager) {
        //check if AnchorView and VisxAdView are null
        if (manager.anchorView == null || manager.adView == null) {
            logInitFailure(manager, "AnchorView and/or VisxAdView and/or Context is NULL", "init")
            return
        }

        //get the device size
        val display = DisplayUtil.getDisplay(manager.context as Activity)
        val size = Point()
        display?.getRealSize(size)

        // get anchor height
        val anchor = manager.anchorView
        val rect: Rect

        // verify that anchor is a scroll view
        if (anchor is ScrollView || anchor is NestedScrollView) {
            // sets the view height
            rect = DisplayUtil.getViewRect(anchor as View)
            // Passes the anchor's visible height in px as the viewport size.
            initScrollView(manager, rect.bottom - rect.top)
            return
        } else if (anchor is RecyclerView) {
            rect = DisplayUtil.getViewRect(anchor)
            val viewHeight = rect.bottom - rect.top

            //check if AnchorView and VisxAdView are null
            if (manager.anchorView == null || manager.adView == null) {
                logInitFailure(manager, "AnchorView and/or VisxAdView and/or Context is NULL", "initRecyclerView")
                return
            }
            // Maximum scroll distance in px: total content height minus visible height, e.g. 5000
            // - 1200 = 3800.
            val scrollRange = anchor.computeVerticalScrollRange() - viewHeight
            val range = DisplayUtil.pxToDp(scrollRange, manager.context)
            // Extent gets the same converted value as range, and both stay fixed inside the
            // listener registered below.
            val extent = DisplayUtil.pxToDp(scrollRange, manager.context)
            manager.adView?.runJavascript(
                "mraid.visxOnScroll(" +
                        "$range, " +
                        "$extent, " +
                        "${DisplayUtil.pxToDp(manager.anchorView?.scrollY ?: 0, manager.context)}, " +
                        "$scrollDelta);"
            )
            // Each init call registers another listener, and earlier ones are not removed here.
            anchor.addOnScrollListener(ReactiveScrollListener(manager, range, extent))
            VISXLog.log(LogType.REMOTE_LOGGING, TAG, "VisxOnScrollEnableSuccess", VisxLogLevel.INFO, "initRecyclerView", manager)

        } else {
            logInitFailure(manager, "AnchorView is not instance of ScrollView nor RecyclerView", "init")
        }
    }

    /**
     * Init Scroll View
     *
     * @param manager
     * @param viewHeight
     */
    private fun initScrollView(manager: VisxAdSDKManager, viewHeight: Int) {
        if (manager.anchorView == null) {
            logInitFailure(manager, "Scroll view child at 0 position is NULL", "initScrollView")
            return
        }
        // Example: a child height of 3000 px in a 1000 px viewport gives a range of 2000 px. A
        // missing child or another anchor type yields null, which logs a failure and returns.
        val range = manager.anchorView?.run {
            when (this) {
                is ScrollView -> this.getChildAt(0)?.height
                is NestedScrollView -> this.getChildAt(0)?.height
                else -> null
            }
        }?.let { it - viewHeight } ?: run {
            logInitFailure(manager, "Scroll view height not obtained", "initScrollView")
            return
        }
        // r and e hold the same value, and only r is reused by the scroll callback.
        val r = DisplayUtil.pxToDp(range, manager.context)
        val e = DisplayUtil.pxToDp(range, manager.context)
        manager.adView?.runJavascript(
            "mraid.visxOnScroll(" +
                    "$r, " +
                    "$e, " +
                    "${DisplayUtil.pxToDp(manager.anchorView?.scrollY ?: 0, manager.context)}, " +
                    "$scrollDelta);"
        )
        // Runs on each scroll change in the anchor's view tree. It passes the viewport height in
        // px as the extent, which onScrollUpdate subtracts from the child height.
        manager.anchorView?.viewTreeObserver?.addOnScrollChangedListener {
            onScrollUpdate(manager, r, viewHeight)
        }
        VISXLog.log(LogType.REMOTE_LOGGING, TAG, "VisxOnScrollEnableSuccess", VisxLogLevel.INFO, "initScrollView", manager)
    }

    /**
     * Log Init Failure
     *
     * @param manager
     * @param cause
     * @param source
     */
    private fun logInitFailure(manager: VisxAdSDKManager, cause: String, source: String) {
        // Failures go to remote logging at NOTICE level, with the cause appended to the message.
        VISXLog.log(LogType.REMOTE_LOGGING, TAG, "VisxOnScrollEnableFailed : $cause", VisxLogLevel.NOTICE, source, manager)
    }
}
