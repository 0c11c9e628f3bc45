/*
 * Carries out the container's callbacks on the shared VisxAdSDKManager. It records the ad size,
 * moves the MRAID state of the ad view, hides the keyboard on close, and reports orientation and
 * the system auto-rotate setting to the ad's JavaScript. It delegates size and rotation handling
 * to SizeManager, and logs a warning when an interstitial is consumed. Steps that need the ad view
 * are skipped when manager.adView is null.
 */
package com.zendelia.visx.sdk.adview.container

import android.provider.Settings
import android.util.Size

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.util.Util
import com.zendelia.visx.sdk.util.display.SizeManager

class VisxAdViewContainerCallbackImpl(private val manager: VisxAdSDKManager) :
    VisxAdViewContainer.Callback {
    private companion object {
        val TAG = VisxAdViewContainerCallbackImpl::class.java.simpleName
    }


    /**
     * adSize is assigned first, so any read of manager.adSize inside SizeManager.onSizeInitialized
     * sees the new size.
     */
    override fun onSizeInitialized(width: Int, height: Int) {
        manager.adSize = Size(width, height)
        SizeManager.onSizeInitialized(manager)
    }

    override fun onDestroy() {
        // Only interstitials with an ad view move to HIDDEN. manager.stop() runs in every case.
        if (manager.isInterstitial) {
            val state = MraidProperties.State.HIDDEN
            manager.adView?.also {
                manager.mraidState = state
                it.setState(state)
            }
        }
        manager.stop()
    }

    override fun onClosed() {
        // With no ad view there is no keyboard to hide.
        manager.adView?.let { Util.hideKeyboard(manager.context, it) }
    }

    /**
     * The state returns to DEFAULT. Only non-interstitial ads also report a resume to both
     * trackers.
     */
    override fun onCloseExpandedAd() {
        val state = MraidProperties.State.DEFAULT
        manager.adView?.also {
            manager.mraidState = state
            it.setState(state)
        }
        if (!manager.isInterstitial) {
            manager.actionTracker.onAdResumeApplication()
            manager.internalActionTracker.onAdResumeApplication()
        }
    }

    override fun onRotate(orientationProperty: String?) {
        manager.adView?.also {
            // A null orientation is sent as "none".
            val orientation: String = orientationProperty ?: "none"

            // The result is "0" when system auto-rotate is on (setting 1) and "1" otherwise,
            // including when the setting is missing and reads as 0.
            val autoRot = if (Settings.System.getInt(
                    manager.context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    0
                ) == 1
            ) "0" else "1"

            it.runJavascript(
                "mraid.setCurrentAppOrientation('$orientation', '$autoRot');"
            )
        }
        // This runs even when there is no ad view.
        SizeManager.onRotate(manager)
    }

    /**
     * Only logs a warning and changes no state.
     */
    override fun interstitialConsumed() {
        VISXLog.log(
            LogType.CONSOLE_REMOTE_LOGGING, TAG,
            "InterstitialAlreadyCalled",
            VisxLogLevel.WARNING,
            "interstitialConsumed",
            manager
        )
    }


}
