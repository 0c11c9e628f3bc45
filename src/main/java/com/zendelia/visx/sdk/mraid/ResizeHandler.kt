/*
 * resize posts to the UI thread, where it sizes and offsets the ad view from the dp resize
 * properties, then marks both manager and view RESIZED. closeResize posts resetResize and returns
 * the state to DEFAULT. isResized records which of the two ran last.
 */
package com.zendelia.visx.sdk.mraid

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.util.display.DisplayUtil
import com.zendelia.visx.sdk.util.display.SizeManager

/**
 * mraid.resize: gives the ad view the size and offset of the last resize properties (dp) and
 * takes them back on close.
 */
class ResizeHandler(val manager: VisxAdSDKManager, var resizeProperties: MraidProperties.ResizeProperties) {
    var isResized = false

    fun resize() {
        manager.runOnUiThread {
            val adView = manager.adView ?: return@runOnUiThread
            // dp become pixels: 300 by 250 at density 3 is 900 by 750 px. The offsets move the
            // view without changing its layout position.
            SizeManager.setViewSize(adView, DisplayUtil.dpToPx(resizeProperties.width, manager.context),
                DisplayUtil.dpToPx(resizeProperties.height, manager.context))
            adView.translationX = DisplayUtil.dpToPx(resizeProperties.offsetX, manager.context).toFloat()
            adView.translationY = DisplayUtil.dpToPx(resizeProperties.offsetY, manager.context).toFloat()
            isResized = true
            manager.mraidState = MraidProperties.State.RESIZED
            adView.setState(MraidProperties.State.RESIZED)
        }
    }

    /**
     * Runs on the calling thread, so callers other than closeResize must be on the UI thread. The
     * size it restores is the manager's web view size.
     */
    fun resetResize() {
        val adView = manager.adView ?: return
        adView.translationX = 0f
        adView.translationY = 0f
        SizeManager.adjustSize(manager)
        isResized = false
    }

    fun closeResize() {
        manager.runOnUiThread {
            resetResize()
            manager.mraidState = MraidProperties.State.DEFAULT
            manager.adView?.setState(MraidProperties.State.DEFAULT)
        }
    }
}
