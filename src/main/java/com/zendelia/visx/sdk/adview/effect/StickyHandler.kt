/*
 * Moves the manager's ad view from its inline container into a full-width bar on the activity's
 * content view, and back again. initInlineToSticky arms the handler and, for a sticky effect,
 * shows the bar at once. Otherwise handleExposureChange shows it when exposure falls below the
 * threshold that setProperties stored. Both closeSticky and destroy remove the bar, but only
 * closeSticky returns the ad to its container and reports it.
 */
package com.zendelia.visx.sdk.adview.effect

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.util.display.DisplayUtil

/**
 * Sticky and inline-to-sticky: the ad view leaves its inline container for a bar at the bottom
 * (or top) of the screen, once its exposure falls below the threshold (sticky: at once), and
 * goes back on closeSticky.
 */
class StickyHandler(val manager: VisxAdSDKManager) {
    class StickyProperties(var threshold: Int = 0, var width: Int = 0, var height: Int = 0, var position: String = "bottom") {
        val horizontal: String get() = "center"
        val vertical: String get() = position
    }

    val properties = StickyProperties()
    var stickyThreshold: Int? = null
    var stickyWidth: Int? = null
    var stickyHeight: Int? = null
    /**
     * Set by initInlineToSticky and cleared by closeSticky and destroy; exposure changes show the
     * bar only while it is true.
     */
    private var armed = false
    private var stickyBar: FrameLayout? = null

    fun stickyProperties() = properties

    fun setProperties(threshold: Int, width: Int, height: Int, position: String, mode: String) {
        properties.threshold = threshold
        properties.width = width
        properties.height = height
        properties.position = position
        stickyThreshold = threshold
        stickyWidth = width
        stickyHeight = height
    }

    fun initInlineToSticky() {
        armed = true
        if (manager.isStickyEffect) manager.runOnUiThread { showSticky() }
    }

    fun handleExposureChange(exposure: Double) {
        // This may run off the UI thread, so several calls can post before the bar exists;
        // showSticky checks stickyBar again and builds the bar only once. Example: threshold 50
        // and exposure 49.5 shows it.
        if (armed && stickyBar == null && exposure < properties.threshold) {
            manager.runOnUiThread { showSticky() }
        }
    }

    private fun showSticky() {
        val adView = manager.adView ?: return logFailure("VisxAdView is null", "showSticky")
        if (stickyBar != null) return
        // manager.context must be an Activity, or this cast throws.
        val root = (manager.context as Activity).findViewById<ViewGroup>(android.R.id.content)
        (adView.parent as? ViewGroup)?.removeView(adView)
        // The ad view was detached just above because a view can have only one parent. dp become
        // pixels: width 320 at density 2.0 is 640 px, and 0 means full width or content height.
        val width = if (properties.width > 0) DisplayUtil.dpToPx(properties.width, manager.context) else ViewGroup.LayoutParams.MATCH_PARENT
        val height = if (properties.height > 0) DisplayUtil.dpToPx(properties.height, manager.context) else ViewGroup.LayoutParams.WRAP_CONTENT
        val gravity = if (properties.position == "top") Gravity.TOP else Gravity.BOTTOM
        stickyBar = FrameLayout(manager.context).apply {
            addView(adView, FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL))
            root.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
        }
    }

    fun closeSticky() {
        if (stickyBar == null) return
        // Sent on the calling thread before the UI work is posted; stickyAdClosed follows once the
        // ad is back in its container, and disarming stops later exposure drops from reopening the
        // bar.
        manager.actionTracker.stickyAdWillBeClosed(manager)
        armed = false
        manager.runOnUiThread {
            removeBar()
            manager.adView?.let { manager.adViewContainer?.addCustomView(it) }
            manager.actionTracker.stickyAdClosed(manager)
        }
    }

    fun destroy() {
        armed = false
        manager.runOnUiThread { removeBar() }
    }

    private fun removeBar() {
        stickyBar?.let {
            // Children are removed first so the ad view has no parent and can be added to its
            // container again; with no bar, only stickyBar is reset.
            it.removeAllViews()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        stickyBar = null
    }

    fun logFailure(message: String, method: String) {
        VISXLog.log(LogType.REMOTE_LOGGING, TAG, "StickyFailed : $message", VisxLogLevel.NOTICE, method, manager)
    }

    companion object {
        const val TAG = "StickyHandler"
    }
}
