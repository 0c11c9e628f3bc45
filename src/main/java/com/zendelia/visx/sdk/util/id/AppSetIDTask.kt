package com.zendelia.visx.sdk.util.id

import com.google.android.gms.appset.AppSet
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.util.JSONEnv

object AppSetIDTask {

    private const val TAG="AppSetIDTask"

    /**
     * Requests the App Set ID for the manager's context.
     *
     * On success the ID is stored on the [VisxAdSDKManager] and the ad unit setup continues;
     * on failure a warning is logged and the ad unit setup continues as well.
     *
     * @param manager the [VisxAdSDKManager] that manages the ad view
     */
    fun fetchAppSetId(manager: VisxAdSDKManager) {
        // Both listeners end in setupAdUnit(), so setup continues once, whichever way the task
        // completes.
        val client = AppSet.getClient(manager.context)
        val task =    client.getAppSetIdInfo()


        task.addOnSuccessListener { info ->

            // AppSet ID
            val id = info.id

            val scope = info.scope
            // The ID is written to fallbackID and to the USER "id" entry before setup continues,
            // so setup can read both.
            manager.fallbackID=id
            manager.jsonEnv.put(JSONEnv.Category.USER, "id",id)
            onAppSetIdSuccess(manager, id, scope)
        }
        task.addOnFailureListener { e ->
            onAppSetIdFailure(manager, e)
        }
    }

    private fun onAppSetIdSuccess(manager: VisxAdSDKManager, id: String, scope: Int) {
        // The AppSet ID has been successfully retrieved
        manager.setupAdUnit()
    }

    private fun onAppSetIdFailure(manager: VisxAdSDKManager, e: Exception) {
        // Handle failure to retrieve the AppSet ID
        VISXLog.log(
            LogType.CONSOLE_REMOTE_LOGGING, TAG, "$TAG App Set ID acquisition procedure fails - not using appSetId. Exception:${e.message}",
            VisxLogLevel.WARNING, "acquireAppSetId", manager)
        // A failure still continues setup, just without an App Set ID.
        manager.setupAdUnit()
    }

}
