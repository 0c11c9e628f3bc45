package com.zendelia.visx.sdk.util.id

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.util.JSONEnv
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AdvertisingIDTask {
    private val TAG: String = AdvertisingIDTask::class.java.simpleName
    /**
     * Only 1111 starts the lookup. Every path ends by posting notifyManager(manager) to the
     * main thread and shutting the executor down.
     */
    fun runAdvertisingIdFetch(pcallback: Int, manager: VisxAdSDKManager, executorService: ExecutorService) {
        // 1111 identifies the Google advertisement provider
        if (pcallback == 1111) {
            try {
                // This call blocks and may not run on the main thread. A call from the wrong
                // thread surfaces as the IllegalStateException caught below.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(manager.context)
                if (!adInfo.isLimitAdTrackingEnabled) {
                    // isActive is set only when limited ad tracking is off.
                    manager.isActive = true
                    manager.jsonEnv.put(JSONEnv.Category.USER, "isLMT", false) // we know that this is a bool.
                } else {
                    //Limited adtracking enabled - Do not use. Change isLMT to 1
                    logWarning(manager, "User has limited ad tracking - not using advertiser ID.")
                    manager.isLimitAdTracking = true
                    manager.jsonEnv.put(JSONEnv.Category.USER, "isLMT", true) // we know that this is a bool.
                }
                manager.advertiserID = adInfo.id.orEmpty()
            } catch (e: IllegalStateException) {
                logWarning(
                    manager,
                    "Advertiser ID acquisition procedure called from wrong thread - not using advertiser ID. Exception:"
                            + e.message
                )
            } catch (e: GooglePlayServicesRepairableException) {
                logWarning(manager, "GooglePlayServicesRepairableException - not using advertiser ID. Exception:" + e.message)
            } catch (e: IOException) {
                logWarning(
                    manager,
                    "Connection to Google Play Services has failed with IOException - not using advertiser ID. Exception:"
                            + e.message
                )
            } catch (e: GooglePlayServicesNotAvailableException) {
                logWarning(
                    manager,
                    "GooglePlayServicesNotAvailableException - not using advertiser ID. Exception:" + e.message
                )
            } catch (e:Throwable) {
                // The catch-all makes sure any failure still falls through to the main-thread post
                // below.
                logWarning(manager, "Advertiser ID acquisition procedure fails - not using advertiser ID. Exception:" + e.message)
            }
        } else {
            VISXLog.log(
                LogType.CONSOLE_REMOTE_LOGGING, TAG, "No Advertisement Provider found",
                VisxLogLevel.WARNING, "getAdvertisementProvider()", manager
            )
        }
        // Runs after success, failure and the no-provider branch alike, so the manager is notified
        // exactly once per call.
        Handler(Looper.getMainLooper()).post { notifyManager(manager) }
        // shutdown() does not interrupt the running task, so this method can finish on the
        // executor it is closing.
        executorService.shutdown()
    }

    /**
     * Starts the advertising ID lookup on a single background thread.
     *
     * @param manager The `VisxAdSDKManager` instance managing the ad unit.
     */
    fun fetchAdvertisingId(manager: VisxAdSDKManager) {
        // A new single-thread executor per call keeps the blocking lookup off the caller's thread.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val runnable = Runnable { runAdvertisingIdFetch(1111, manager, executor) }
        executor.execute(runnable)
    }


    /**
     * All warnings from this object are reported with the method name "initGoogleAdProvider()".
     */
    private fun logWarning(manager: VisxAdSDKManager, message: String) {
        VISXLog.log(
            LogType.CONSOLE_REMOTE_LOGGING, TAG, message,
            VisxLogLevel.WARNING, "initGoogleAdProvider()", manager
        )
    }

    /**
     * Continues the ad unit setup on the SDK's manager object.
     * @param manager Object to be notified
     */
    fun notifyManager(manager: VisxAdSDKManager) {
        manager.setupAdUnit()
    }
}
