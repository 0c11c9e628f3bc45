/*
 * Wraps the expiration handling of a rendered ad in a Runnable that can be run later. When it
 * runs, it acts only if the tracker reports a valid size. In that case it sends a remote log
 * event, then reports a loading failure with the AD_VIEW_EXPIRED error code to the manager's
 * action tracker.
 */
package com.zendelia.visx.sdk.util

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl
import com.zendelia.visx.sdk.adview.tracker.VisxError
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel

object ExpirationTimeoutUtil {

    const val TAG = "ExpirationTimeoutUtil"
    var expirationTimeout = -1

    /**
     * Creates a runnable that reports a rendered ad as expired
     */
    fun createExpirationRunnable(internalActionTracker: InternalActionTrackerImpl, sdkManager: VisxAdSDKManager): Runnable {
        return Runnable { handleExpiredAd(internalActionTracker, sdkManager) }
    }

    private fun handleExpiredAd(internalActionTracker: InternalActionTrackerImpl, sdkManager: VisxAdSDKManager) {
        // Without a valid size nothing is logged or reported, so the runnable does nothing.
        if (internalActionTracker.hasValidSize) {
            VISXLog.logEvent(
                LogType.CONSOLE_REMOTE_LOGGING,
                TAG,
                "AdViewHasExpired",
                VisxLogLevel.NOTICE,
                "startExpirationTimeout",
                sdkManager
            )
            sdkManager.actionTracker.onAdLoadingFailed(
                sdkManager,
                "ADLANE: Ad has been rendered but impression is already expired. Please make sure to display called ads within expiration timeout. Get in touch with Northwind additional support.",
                VisxError.AD_VIEW_EXPIRED.code,
                true
            )
        }
    }

}
