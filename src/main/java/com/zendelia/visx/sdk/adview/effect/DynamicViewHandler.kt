/*
 * Tracks the on-screen vertical position of a host view across global layout passes and asks the
 * SDK manager to reposition the understitial whenever that position changes. dynamicUI calls
 * detach first, so at most one layout listener registered through this handler is active at a
 * time. It keeps the view and the listener so that detach can later unregister them. The companion
 * check compares the two Y values the listener records.
 */
package com.zendelia.visx.sdk.adview.effect

import android.view.View
import android.view.ViewTreeObserver
import com.zendelia.visx.sdk.VisxAdSDKManager

class DynamicViewHandler {
    var view: View? = null
    var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var scrollOffset: Int = -1
    var previousScroll: Int = -1
    var currentScroll: Int = -1

    /**
     * Follows the host view's position on each layout pass and moves the understitial with it.
     */
    fun dynamicUI(view: View, manager: VisxAdSDKManager) {
        detach()
        this.view = view
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Shifting before reading means the first pass after dynamicUI compares against the 0
            // that detach stored, so any nonzero Y triggers a reposition.
            previousScroll = currentScroll
            currentScroll = location[1]
            if (hasScrollChanged(this)) manager.updateUnderstitialPosition()
        }
        listener = layoutListener
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    // Resets the scroll state and removes the layout listener from the observed view
    fun detach() {
        currentScroll = 0
        previousScroll = 0
        view?.let { view ->
            listener?.let {
                view.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
        }
        view = null
        listener = null
    }

    companion object {
        fun hasScrollChanged(handler: DynamicViewHandler): Boolean {
            return handler.currentScroll != handler.previousScroll
        }
    }
}
