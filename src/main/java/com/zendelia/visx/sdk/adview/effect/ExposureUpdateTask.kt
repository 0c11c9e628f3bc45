package com.zendelia.visx.sdk.adview.effect

import android.graphics.Rect
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.util.display.DisplayUtil
import java.util.TimerTask

internal class ExposureUpdateTask(private val handler: ManualUnderstitialHandler, private val manager: VisxAdSDKManager) : TimerTask() {

    override fun run() {
        // A null ad view counts as 0 exposure and exits here.
        if ((manager.adView?.getExposureChange() ?: 0.0) <= 0.0) {
            // Nothing to update while the ad is not exposed
            return
        }
        // At full exposure the ad is pinned to the top of its container, and y is written only
        // when the offset actually changes.
        if (manager.adView?.getExposureChange() == 100.0) {
            if (handler.isOffsetChanged(0f)) {
                handler.lastOffset = 0f
                manager.adView?.y = 0f
            }
            return
        }

        // Update view (scroll) offset
        // Check view top offset
        manager.mainThreadHandler.post {
            val rect = Rect()
            manager.adViewContainer?.getLocalVisibleRect(rect)
            val topOffset = rect.top.toFloat()
            val bottomOffset = rect.bottom.toFloat()

            val loc = IntArray(2)
            manager.adViewContainer?.getLocationInWindow(loc)
            val currentY = loc[1]

            // A positive local visible top means the container's upper part is cut off, so the ad is
            // shifted down by that amount to keep its bottom in view.
            if (topOffset > 0) {
                // Placement is partially on the top part of the screen, visible part is the bottom
                if (handler.isOffsetChanged(topOffset)) {
                    handler.lastOffset = topOffset
                    manager.adView?.y = topOffset
                }
            } else if (currentY <= DisplayUtil.getViewRect(manager.adViewContainer).bottom) {
                // Placement is partially on the bottom part, visible part is the top
                // Placement is not shown at all, keep it fully above the bottom part
                val diff = -((manager.adView?.height ?: 0) - bottomOffset)
                if (handler.isOffsetChanged(diff)) {
                    handler.lastOffset = diff
                    (manager.adView)?.y = diff
                }
            }
        }
    }
}
