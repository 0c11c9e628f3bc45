/*
 * Runs on the UI thread: it removes, resizes and re-adds the ad view in that order, each step
 * chosen by the flags.
 */
package com.zendelia.visx.sdk.util.display

import android.view.ViewGroup
import com.zendelia.visx.sdk.VisxAdSDKManager

object ReDraw {
    /**
     * Resizes the ad view to the manager's web view size; needRemove takes it out of its container
     * first and needDraw puts it (back) into the container.
     */
    fun redraw(manager: VisxAdSDKManager, needRemove: Boolean, needDraw: Boolean) {
        manager.runOnUiThread {
            val adView = manager.adView ?: return@runOnUiThread
            if (needRemove) (adView.parent as? ViewGroup)?.removeView(adView)
            SizeManager.adjustSize(manager)
            // The parent check keeps a view that is still attached from being added a second time.
            if (needDraw && adView.parent == null) manager.adViewContainer?.addCustomView(adView)
        }
    }
}
