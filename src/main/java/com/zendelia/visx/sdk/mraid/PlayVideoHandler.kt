/*
 * Plays an MRAID video in an external player. It first ensures hardware acceleration, checking the
 * window flags and then the activity's manifest entry, and posts a window flag change to the UI
 * thread if neither has it. It then opens a connection to the URL, reads its Content-Type header
 * and launches an ACTION_VIEW intent only when that header equals "video/mp4". Empty URLs, I/O
 * errors, other content types and missing player apps are logged remotely, and the method returns
 * without throwing. Reading the header performs network I/O on the calling thread.
 */
package com.zendelia.visx.sdk.mraid

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.WindowManager
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import java.io.IOException
import java.net.URL

object PlayVideoHandler {
    val TAG = PlayVideoHandler::class.java.simpleName

    fun playVideo(manager: VisxAdSDKManager, videoUrl: String?) {
        // Throws NullPointerException here, before any logging, if the manager has no activity.
        val activity = manager.activity!!
        val window = activity.window

        val containsFlagHardwareAccelerated = if (window != null) {
            // Infix and binds tighter than !=, so this tests (flags and FLAG_HARDWARE_ACCELERATED)
            // != 0, which is true only when that bit is set.
            window.attributes.flags and WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED != 0
        } else {
            VISXLog.logMessage("Hardware acceleration not found in Activity")
            false
        }
        // The manifest is only checked when the window is not hardware accelerated
        if (!containsFlagHardwareAccelerated) {
            val containsValidManifestTagForHardwareAcceleration = try {
                // Flags 0 reads the activity's manifest entry; if it is not found, the activity is
                // treated as not accelerated.
                val info = activity.packageManager.getActivityInfo(activity.getComponentName(), 0)
                info.flags and ActivityInfo.FLAG_HARDWARE_ACCELERATED != 0
            } catch (nnfe: PackageManager.NameNotFoundException) {
                VISXLog.logMessage("Hardware accelerated not found in MANIFEST")
                false
            }

            if (!containsValidManifestTagForHardwareAcceleration) {
                // The flag change is only queued; playback continues without waiting for it.
                manager.activity?.runOnUiThread { enableHardwareAcceleration(manager) }
            }
        }

        // A null or empty URL stops here, after the acceleration handling has already run.
        if (videoUrl == null || videoUrl.isEmpty()) {
            VISXLog.log(
                LogType.REMOTE_LOGGING, TAG,
                "MraidPlayVideoFailed : URI String for video is NULL or empty. Native video player not called.",
                VisxLogLevel.INFO, "play", manager
            )
            return
        }

        // mime is null when the header is absent and "" after an IOException.
        val mime = try {
            val url = URL(videoUrl)
            val urlConnection = url.openConnection()
            urlConnection.getHeaderField("Content-Type")
        } catch (e: IOException) {
            val stackTraceString = Log.getStackTraceString(e)
            VISXLog.log(
                LogType.REMOTE_LOGGING, TAG,
                "MraidPlayVideoFailed : $stackTraceString",
                VisxLogLevel.INFO, "play", manager
            )
            ""
        }

        // The match is exact, so "video/mp4; codecs=avc1" or "VIDEO/MP4" falls to the else branch.
        if (mime == "video/mp4") {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(videoUrl), "video/mp4")
            // This throws if no app can handle video/mp4 playback; the failure is logged.
            try {
                manager.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                VISXLog.log(
                    LogType.REMOTE_LOGGING, TAG,
                    "MraidPlayVideoFailed : No app found to play the video.",
                    VisxLogLevel.INFO, "play", manager
                )
                // Returning here skips the "MraidPlayVideoStarted" log.
                return
            }
            VISXLog.log(
                LogType.REMOTE_LOGGING, TAG,
                "MraidPlayVideoStarted",
                VisxLogLevel.DEBUG, "play", manager
            )
        } else {
            VISXLog.log(
                LogType.REMOTE_LOGGING, TAG,
                "MraidPlayVideoFailed : Provided URL is not a video.",
                VisxLogLevel.INFO, "play", manager
            )
        }
    }

    /**
     * Passing the same value as both flags and mask sets only that bit and leaves the other window
     * flags unchanged; nothing happens when the activity or window is null.
     */
    private fun enableHardwareAcceleration(manager: VisxAdSDKManager) {
        val activity = manager.activity
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }
}
