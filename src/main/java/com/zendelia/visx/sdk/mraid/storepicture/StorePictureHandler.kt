/*
 * Checks an MRAID storePicture request, asks the user to confirm in an AlertDialog and, on
 * confirmation, starts a StorePictureTask that reports back through onTaskFinished. Building the
 * object runs the whole flow at once, because init calls showConfirmDialog. Each failure is
 * remote-logged through logFailure, and most are also sent to the ad view with fireError under the
 * "storePicture" action. A successful save fires a "success" event instead.
 */
package com.zendelia.visx.sdk.mraid.storepicture

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import com.quanorel.sdk.LogHelper
import com.quanorel.sdk.LogMessageBuilder
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import java.net.MalformedURLException
import java.net.URL

/**
 * dialogMessage and the two labels may be null; showConfirmDialog fills in defaults before
 * building the dialog.
 */
class StorePictureHandler(
    val manager: VisxAdSDKManager,
    val url: String?,
    var dialogMessage: String?,
    var positiveLabel: String?,
    var negativeLabel: String?,
    val supportedFeatures: HashMap<String, Boolean>
) : StorePictureTask.Callback {

    init {
        showConfirmDialog()
    }

    fun showConfirmDialog() {
        if (url == null || url.isEmpty()) {
            logFailure("URL String null or empty")
            return
        }
        // Only an explicit true passes; a missing key or false counts as unsupported.
        if (supportedFeatures["storePicture"] != true) {
            logFailure("Device does not supports the MRAID storePicture method")
            return
        }
        val imageURL: URL
        try {
            imageURL = URL(url)
        } catch (e: MalformedURLException) {
            manager.adView?.fireError("Image URL is malformed.", "storePicture")
            logFailure(Log.getStackTraceString(e))
            return
        }
        val protocol = imageURL.protocol
        if (!protocol.equals("http", ignoreCase = true) && !protocol.equals("https", ignoreCase = true)) {
            manager.adView?.fireError("Image URL is malformed.", "storePicture")
            logFailure("Unsupported URL scheme: $protocol")
            return
        }

        if (dialogMessage == null) dialogMessage = "Do you want to save this picture to your device?"
        if (positiveLabel == null) positiveLabel = "yes"
        if (negativeLabel == null) negativeLabel = "no"

        // For interstitials the context is taken out of the shared cache, so each request uses up
        // the "context.key" entry.
        val context: Context = if (manager.isInterstitial) {
            VisxAdSDKManager.contextCache.remove("context.key")!!
        } else {
            manager.context
        }

        val dialog = AlertDialog.Builder(context).create()

        dialog.setMessage(dialogMessage)

        // StorePictureTask starts its download in its own init, so constructing it is enough; its
        // result comes back to this handler's onTaskFinished.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveLabel) { _, _ ->
            StorePictureTask(imageURL, context, this@StorePictureHandler)
        }

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeLabel) { _, _ ->
            manager.adView?.fireError("User does not permit storing this picture.", "storePicture")
            logFailure("User does not permit storing this picture.")
        }

        // Dismissing the dialog without a button is treated the same as tapping the negative
        // label.
        dialog.setOnCancelListener {
            manager.adView?.fireError("User does not permit storing this picture.", "storePicture")
            logFailure("User does not permit storing this picture.")
        }

        dialog.show()

        // Both trackers are notified as soon as the dialog is shown, whatever the user chooses.
        manager.actionTracker.onAdLeftApplication()
        manager.internalActionTracker.onAdLeftApplication()
    }

    /**
     * SUCCESS carries a null message, so it is matched first. A null outcome falls through to the
     * last branch, because outcome?.message is then null.
     */
    override fun onTaskFinished(outcome: StorePictureTaskOutcome?) {
        if (outcome == StorePictureTaskOutcome.SUCCESS) {
            manager.adView?.fireEvent("success", hashMapOf("action" to "storePicture"))
        } else if (outcome?.message != null) {
            val message = outcome.message
            manager.adView?.fireError(message, "storePicture")
            logFailure(message)
        } else {
            LogHelper.log(VISXLog, "Error message in onTaskFinished for PictureStoring is null", "msg", "VISX_SDK --->", "Error message in onTaskFinished for PictureStoring is null")
        }
    }


    /**
     * Sends an INFO-level remote log whose text is "MraidStorePictureFailed " followed by info.
     */
    fun logFailure(info: String) {
        VISXLog.logEvent(LogType.REMOTE_LOGGING, TAG, LogMessageBuilder.create(TAG, "TAG", "MraidStorePictureFailed ").append(info).toString(), VisxLogLevel.INFO, "storePicture", manager)
    }

    companion object {
        const val TAG = "StorePictureHandler"
    }
}
