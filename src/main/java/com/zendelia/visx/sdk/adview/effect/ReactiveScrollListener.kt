/*
 * Forwards RecyclerView scroll steps to the ad creative. Each onScrolled converts dy with pxToDp
 * and adds it to the shared ReactiveScrollingHandler.accumulatedScroll. When both the anchor and
 * the ad view are set, it calls mraid.visxOnScroll with the range and extent fixed at
 * construction, the running total and this step's converted delta.
 */
package com.zendelia.visx.sdk.adview.effect

import androidx.recyclerview.widget.RecyclerView
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.util.display.DisplayUtil

internal class ReactiveScrollListener(private val manager: VisxAdSDKManager, private val mRange: Int, private val mExtent: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The total grows even when the anchor or ad view is null, so later calls include those
        // steps.
        DisplayUtil.pxToDp(dy, manager.context).let {
            ReactiveScrollingHandler.accumulatedScroll += it
            if (manager.anchorView != null && manager.adView != null) {
                manager.adView?.runJavascript(
                    "mraid.visxOnScroll(" +
                            "$mRange, " +
                            "$mExtent, " +
                            "${ReactiveScrollingHandler.accumulatedScroll}, " +
                            "${DisplayUtil.pxToDp(dy, manager.context)});"
                )
            }
        }
    }
}
