/*
 * Hides ads and controls the close region, working on the manager's adView and closeEventRegion.
 * post moves hideAd onto the UI thread. hideAd deactivates the close region, marks the MRAID state
 * HIDDEN on both the manager and the ad view, collapses the container and closes the modal for
 * interstitials. setCloseButtonVisible toggles the region and its button, reapplies the region's
 * layout params and then enlarges them to 50 density units, or logs a remote error when there is
 * no ad view.
 */
package com.zendelia.visx.sdk.mraid.close

import android.view.View
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogEvent
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.util.display.SizeManager

/**
 * CloseHandler :
 * CloseHandler changes the state of MRAID when an ad is closed.
 * Contains the Logic for setCloseRegionActive , hideAd and setCloseButtonVisibility
 */
object CloseHandler {
    val TAG = CloseHandler::class.java.simpleName

    fun post(visxAdSDKManager: VisxAdSDKManager) {
        visxAdSDKManager.runOnUiThread {
            hideAd(visxAdSDKManager, visxAdSDKManager)
        }
    }

    fun setCloseRegionActive(visxAdSDKManager: VisxAdSDKManager, visibility: Boolean) {
        if (visxAdSDKManager.adView != null) {
            val closeRegion = visxAdSDKManager.closeEventRegion
            closeRegion?.setCloseRegionActive(visibility)
        } else {
            VISXLog.logToConsole("VisxAdView is null when setCloseRegionActive() is called ")
        }
    }

    /**
     * Hides the advertisement contained within current VisxAdView or currently expanded ad.
     */
    fun hideAd(manager: VisxAdSDKManager, visxAdSDKManager: VisxAdSDKManager) {
        // The close region is set GONE first; setCloseRegionActive only logs to the console and
        // leaves the region alone when the ad view is null.
        CloseHandler.setCloseRegionActive(visxAdSDKManager,false)
        if (manager.adView != null) {
            manager.mraidState = MraidProperties.State.HIDDEN
            manager.adView?.setState(MraidProperties.State.HIDDEN)
            // Collapsing the container wrapper to 0x0 keeps the hidden ad from taking up layout
            // space.
            SizeManager.setViewSize(manager.containerWrapper, 0, 0)
            if (manager.isInterstitial) {
                manager.closeModal()
            }
        }
    }

    /**
     * Sets the visibility of the close button region and sizes it to 50 density units.
     */
    fun setCloseButtonVisible(visxAdSDKManager: VisxAdSDKManager, visibility: Boolean) {
        if (visxAdSDKManager.closeEventRegion != null) {
            // Setting GONE here matters for the false case, because the region's own
            // setCloseButtonVisible(false) only makes the button INVISIBLE and leaves the region
            // itself in place.
            visxAdSDKManager.closeEventRegion?.visibility =
                if (visibility) View.VISIBLE else View.GONE
        }
        visxAdSDKManager.closeEventRegion?.setCloseButtonVisible(visibility)
        // applyLayoutParams installs fresh 24x24 params aligned to anchorViewId, so it must run
        // before the lines below; calling it afterwards would undo the 50-unit size.
        visxAdSDKManager.closeEventRegion?.applyLayoutParams()
        if (visxAdSDKManager.adView != null) {
            val closeEventRegion = visxAdSDKManager.closeEventRegion
            if (closeEventRegion != null) {
                // With a density of 2.0 this gives 100 px per side, written into the params object
                // that applyLayoutParams just set.
                closeEventRegion.layoutParams.height = (50 * closeEventRegion.density).toInt()
                closeEventRegion.layoutParams.width = (50 * closeEventRegion.density).toInt()
            }
        } else {
            val visxLog = VISXLog
            val type: LogType = LogType.REMOTE_ERROR
            val tag = TAG
            val eventMap = VisxLogEvent.eventMap
            val logType = type
            val msg = "CloseButtonFailed : ".plus("VisxAdView is null.")

            // The remote log records "setCloseButtonVisibility" as the failing method name.
            visxLog.logEvent(
                logType,
                tag,
                msg,
                VisxLogLevel.ERROR,
                "setCloseButtonVisibility",
                visxAdSDKManager)
        }
    }
}
