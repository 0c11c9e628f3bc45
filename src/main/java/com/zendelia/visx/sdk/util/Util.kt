/*
 * Small Android helpers used by the ad SDK: hiding the soft keyboard for an ad view, opening a
 * landing URL in an external browser while reporting the outcome through remote logging, decoding
 * Base64 text, and reading the host app's display name. Each method stands alone and keeps no
 * state.
 */
package com.zendelia.visx.sdk.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.inputmethod.InputMethodManager
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel

object Util {
    private const val TAG = "Util"

    @JvmStatic
    fun hideKeyboard(context: Context, view: VisxAdView) {
        // Any failure, including the system service lookup or cast, is caught and only logged
        // locally, so callers never see an exception.
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            Log.d("VISX_SDK --->", "InputMethodManager is null")
        }

    }

    @JvmStatic
    fun openUrl(
        manager: VisxAdSDKManager,
        url: String,
        mraid: Boolean
    ): Boolean {
        // Returns true only when startActivity did not throw. Any exception, such as no activity
        // being able to handle the URI, yields false. MRAID-triggered opens get an extra log entry
        // before the landing-page entry in both outcomes.
        try {
            //Open url with default web browser
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            manager.context.startActivity(browserIntent)
            if (mraid) {
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    TAG,
                    "MraidOpenSuccess Additional info: $url",
                    VisxLogLevel.DEBUG,
                    "canOpenURLInBrowser()",
                    manager
                )
            }
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "LandingPageSuccess URL: $url",
                VisxLogLevel.DEBUG,
                "canOpenURLInBrowser()",
                manager
            )
            return true
        } catch (e: Exception) {
            if (mraid) {
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    TAG,
                    "MraidOpenFailed Additional info: $url Exception: ${Log.getStackTraceString(e)}",
                    VisxLogLevel.INFO,
                    "canOpenURLInBrowser()",
                    manager
                )
            }
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "LandingPageFailed Additional info: $url Exception: ${Log.getStackTraceString(e)}",
                VisxLogLevel.INFO,
                "canOpenURLInBrowser()",
                manager
            )
            return false
        }

    }

    @JvmStatic
    fun decodeBase64(base64String: String?): String {
        // Null, empty and undecodable input all return an empty string, so callers cannot tell
        // these cases apart. Decoded bytes are turned into text with the platform default charset.
        if (base64String != null && base64String.isNotEmpty()) {
            try {
                val decodedUrl = Base64.decode(base64String, Base64.DEFAULT)
                return String(decodedUrl)
            } catch (e: Exception) {
                VISXLog.logError("Decoding base64 string: " + e.message)
            }
        }
        return ""
    }

    @JvmStatic
    fun getAppName(context: Context?): String? {
        // A label resource id of 0 means there is no string resource, so the plain label stored in
        // the application info is used instead.
        val stringId = context?.applicationInfo?.labelRes ?: 0
        return if (stringId == 0) {
            context?.applicationInfo?.nonLocalizedLabel.toString()
        } else {
            context?.getString(stringId)
        }
    }
}
