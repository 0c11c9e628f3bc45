/*
 * Samples a weakly held ad view on a background loop about every 100 ms until the view is gone,
 * `stopped` is set or the thread is interrupted. Each pass passes a visible view to the
 * ViewabilityManager for exposure, then compares `getGlobalVisibleRect` with the last result and
 * calls `setViewable` only on change. A RuntimeException logs a remote error and ends the thread.
 * An interrupt during sleep sends a zero exposure change to the manager's ad view and logs it.
 */
package com.zendelia.visx.sdk.adview

import android.graphics.Rect
import android.util.Log
import android.view.View
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.viewability.ViewabilityManager
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import java.lang.ref.WeakReference

/**
 * Thread that periodically checks whether the ad view is currently visible on screen.
 * Updates the viewability state of the ad view every 100ms.
 */

class ViewableStateThread(
    view: VisxAdView,
    @JvmField val visxAdSDKManager: java.lang.ref.WeakReference<VisxAdSDKManager>
) : java.lang.Thread() {

    interface ViewableChangeListener {
        fun onViewableChange(isViewable: Boolean)
    }
    @JvmField
    val viewRef: WeakReference<VisxAdView>? = WeakReference(view)
    /**
     * Starts false, so a view that is off screen on the first pass causes no `setViewable` call.
     */
    @JvmField
    var lastViewable = false
    /**
     * Volatile so a write from another thread is seen at the loop's next check.
     */
    @Volatile
    @JvmField
    var stopped = false
    @JvmField
    val viewabilityManager: ViewabilityManager? = ViewabilityManager()

    override fun run() {
        val viewableRect = Rect()
        while (!isInterrupted && !stopped) {
            if (viewRef?.get() == null) break
            try {
                val view = viewRef?.get() 
                if (view != null && view.visibility == View.VISIBLE) {
                    // exposure update
                    viewabilityManager?.updateExposure(viewRef?.get()!!)
                }
                // True when any part of the view is on screen; the same Rect is reused each pass.
                val viewable = viewRef?.get()?.getGlobalVisibleRect(viewableRect)

                if (viewable != lastViewable) {
                    lastViewable = viewable!!
                    viewRef?.get()?.setViewable(lastViewable)
                }

            } catch (e: RuntimeException) {
                val error = Log.getStackTraceString(e)
                VISXLog.log(
                    LogType.CONSOLE_REMOTE_ERROR,
                    TAG,
                    "ViewableStateViolation : $error",
                    VisxLogLevel.WARNING,
                    "run",
                    visxAdSDKManager.get()!!
                )
                return
            }
            try {
               sleep(100)
            } catch (e: InterruptedException) {
              
                visxAdSDKManager.get()?.adView?.runJavascript("mraid.exposureChange(0, null, null);")
                val error = Log.getStackTraceString(e)
                VISXLog.log(
                    LogType.CONSOLE,
                    TAG,
                    "ViewableStateViolation : $error",
                    VisxLogLevel.DEBUG,
                    "run",
                    visxAdSDKManager.get()!!
                )
            }
        }
    }

    @Synchronized
    override fun start() {
        // Clears any earlier stop request before the loop begins.
        stopped = false
        super.start()
    }

    override fun interrupt() {
        super.interrupt()
    }

    companion object {
        const val TAG = "ViewableStateThread"
    }
}
