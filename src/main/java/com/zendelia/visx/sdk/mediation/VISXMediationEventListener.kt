/*
 * Forwards callbacks from a running mediation adapter back into the SDK. A no-ad failure advances
 * the shared backfilling index and asks the manager's backfilling handler for the next adapter,
 * while a detailed load failure is reported to the internal tracker and logged. A supplied ad view
 * goes into the manager's ad view container, and a successful load is reported to the internal
 * tracker. Leaving the app counts as an opened landing page on both trackers.
 */
package com.zendelia.visx.sdk.mediation

import android.util.Log
import android.view.ViewGroup
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.tracker.ActionTracker
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl
import com.zendelia.visx.sdk.adview.tracker.VisxError
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mediation.backfilling.BackfillingMediationHandler

class VISXMediationEventListener(
    private val internalActionTracker: InternalActionTrackerImpl?,
    private val actionTracker: ActionTracker,
    private val manager: VisxAdSDKManager
) {

    /**
     * The container is read once, when the listener is built; if it is null then, showAd drops
     * every view it is given.
     */
    private val adViewContainer = manager.getVisxAdViewContainer()

    fun mediationFailWithNoAd() {
        manager.backfillingHandler?.let {
            val context = manager.context
            // The index is raised before loading so that loadNextMediation picks the following
            // filtered entry; for example, a failure at index 0 moves the index to 1, and a move
            // past the last entry makes the handler reset it and report no ad.
            BackfillingMediationHandler.index++
            it.loadNextMediation(context)
        } ?: Log.e("VISX_SDK --->", " backfillingMediationHandler object is null, cannot call next mediation adapter from backfilling response")
    }

    fun showAd(adView: ViewGroup?) {
        if (adView != null) {
            adViewContainer?.addCustomView(adView)
        }
    }

    fun onAdLoaded() {
        // control from internal tracker
        internalActionTracker?.onAdLoadingFinished(
            manager,
            "Ad successfully loaded through the Mediation Manager SDK."
        )
    }

    /**
     * Passes false as the last argument to the tracker, where the handler's own failure reports
     * pass true.
     */
    fun onAdLoadingFailed(errorMessage: String, mediationAdapterName: String) {

        val msgBuilder = StringBuilder(
            "VIS.X: Mediation was activated, but there is no ad to show."
        ).append("Mediation from : ")
            .append(mediationAdapterName)
            .append(" Error Message : ")
            .append(errorMessage)

        // control from internal tracker
        internalActionTracker?.onAdLoadingFailed(
            manager,
            msgBuilder.toString(),
            VisxError.MEDIATION_NO_AD.code,
            false
        )

        VISXLog.log(
            LogType.CONSOLE,
            VISXMediationEventListener::class.java.simpleName,
            "Mediation from : $mediationAdapterName Error Message : " + errorMessage,
            VisxLogLevel.DEBUG,
            "onAdLoadingFailed()",
            manager
        )
    }

    fun onAdLeftApplication() {
        actionTracker.onLandingPageOpened(true)
        internalActionTracker?.onLandingPageOpened(true)
    }
}
