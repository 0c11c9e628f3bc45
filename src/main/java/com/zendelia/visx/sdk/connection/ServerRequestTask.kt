/*
 * Runs the manager's ad request when the device has a network connection. If the connection is
 * missing or the request throws, it queues a new copy of itself on the manager's main-thread
 * handler after one second. `manager.loadState` works as a remaining-attempts counter that this
 * class shares with the manager. Each failure takes one attempt off, and when none are left the
 * task reports a load failure instead of retrying. `manager.serverRequestTask` holds the currently
 * queued instance, so each retry can cancel it before posting its replacement.
 */
package com.zendelia.visx.sdk.connection

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.tracker.VisxError
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.util.network.NetworkUtil

class ServerRequestTask(val manager: VisxAdSDKManager) : Runnable {

    fun scheduleRetry(e: String?) {
        // Removes the instance that is already queued, so it does not run alongside the
        // replacement posted below.
        manager.mainThreadHandler.removeCallbacks(manager.serverRequestTask!!)
        manager.loadState--
        if (manager.loadState <= 0) {
            val msg = "Maximum number of request tries exceeded, aborting. $e"
            VISXLog.e("VISX-SDK", msg)
            manager.actionTracker.onAdLoadingFailed(
                manager,
                "VIS.X: Ad request has failed due to an exception. See stack trace for additional information.",
                VisxError.AD_REQUEST_EXCEPTION.code,
                true
            )
            return
        }

        // The new instance is stored before it is posted, so the next call to scheduleRetry can
        // find it and remove it.
        manager.serverRequestTask = ServerRequestTask(manager)
        manager.mainThreadHandler.postDelayed(
            manager.serverRequestTask!!,
            NET_DOWN_RETRY_TIME_MS
        )
    }

    override fun run() {
        if (NetworkUtil.isNetworkAvailable(manager.context)) {
            //determine if we have network access at all and if so, try connecting to the server
            try {
                manager.sendAdRequest()
            } catch (e: Exception) {
                val errStr = "Fatal error occurred on requesting server with message: ${
                    e.message
                }. Next try in ${NET_DOWN_RETRY_TIME_MS / 1000} seconds."
                VISXLog.e("VISX-SDK", errStr)
                // An exception from sendAdRequest costs one attempt, the same as a missing
                // network.
                scheduleRetry(e.message)
            }
        } else {
            //no internet connection, start new timer
            val str =
                "No internet connection in ServerRequestTask.run(), next try in ${NET_DOWN_RETRY_TIME_MS / 1000} seconds."
            VISXLog.e("VISX-SDK", str)
            scheduleRetry("No network connection found.")
        }
    }

    companion object {
        private const val NET_DOWN_RETRY_TIME_MS = 1000L
    }
}
