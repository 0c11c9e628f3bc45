/*
 * Keeps the container's first child pinned while an anchor view scrolls, so it looks fixed behind
 * the content. initRecyclerHandler or initScrollHandler attaches a scroll listener, records it and
 * this handler in the shared companion maps, and places the ad at once. Every scroll recomputes
 * the position in updateAdPosition. applyUnderstitial finds the handler by container, removes its
 * listener and resets the ad.
 */
package com.zendelia.visx.sdk.adview.effect

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer

/**
 * Understitial: while the anchor scrolls, the ad view is moved against the container so it looks
 * fixed behind the content, within the container's bounds.
 */
class UnderstitialHandler(
    val container: VisxAdViewContainer,
    val anchorView: View,
    val strictAdCellLayout: Boolean,
    val offsets: IntArray
) {
    companion object {
        const val TAG = "UnderstitialHandler"
        /**
         * These maps are shared by all instances: they hold one listener per anchor view and one
         * handler per container, and a new registration replaces the map entry.
         */
        val scrollListeners = HashMap<View, Any>()
        val containerHandlers = HashMap<VisxAdViewContainer, UnderstitialHandler>()

        /**
         * Takes the understitial off the manager's ad: its listeners go and the ad view goes back
         * to the top of its container.
         */
        fun applyUnderstitial(manager: VisxAdSDKManager) {
            val container = manager.adViewContainer ?: return
            containerHandlers.remove(container)?.detach()
            container.understitialHandler = null
            manager.adView?.y = 0f
        }
    }

    fun initRecyclerHandler(recyclerView: RecyclerView) {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateAdPosition()
        }
        recyclerView.addOnScrollListener(listener)
        register(listener)
    }

    fun initScrollHandler(manager: VisxAdSDKManager, scrollView: View) {
        val listener = ViewTreeObserver.OnScrollChangedListener { updateAdPosition() }
        scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        register(listener)
    }

    private fun register(listener: Any) {
        scrollListeners[anchorView] = listener
        containerHandlers[container] = this
        // Places the ad before the first scroll event arrives.
        updateAdPosition()
    }

    private fun detach() {
        // With no recorded listener, neither branch matches and nothing is removed.
        when (val listener = scrollListeners.remove(anchorView)) {
            is RecyclerView.OnScrollListener -> (anchorView as? RecyclerView)?.removeOnScrollListener(listener)
            is ViewTreeObserver.OnScrollChangedListener -> anchorView.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
    }

    /**
     * The ad view's top follows the anchor's top: y = anchor top - container top, kept between
     * (container height - ad height) and 0.
     */
    fun updateAdPosition() {
        val adView = container.getChildAt(0) ?: return
        val anchorLocation = IntArray(2)
        anchorView.getLocationInWindow(anchorLocation)
        // Writes the container's window location into the caller's offsets array.
        container.getLocationInWindow(offsets)
        val y = (anchorLocation[1] - offsets[1]).toFloat()
        // Example: anchor top 300 and container top 500 give y = -200. A container 250 high and an
        // ad 800 high give min -550, so y stays -200. An ad no taller than its container gives min
        // 0, which pins it at 0.
        val min = (container.height - adView.height).toFloat().coerceAtMost(0f)
        adView.y = y.coerceIn(min, 0f)
    }
}
