/*
 * Produces creative HTML with the OM SDK script from the app's assets inlined in a script tag. It
 * also wraps friendly obstruction registration for an ad session. injectOmsdkIntoCreative reads
 * the asset, records where HTML comments lie, then offers the HTML, a shared builder, the tag and
 * those ranges to a fixed sequence of e_2 calls. The first call returning true supplies the
 * result; if none does, the tag is prepended. Null or empty HTML throws IllegalArgumentException,
 * and a failed asset read is logged and rethrown as UnsupportedOperationException.
 */
package com.zendelia.visx.sdk.util.omsdk

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.iab.omid.library.yoc.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.yoc.adsession.a_2
import com.quanorel.sdk.e_2
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import java.io.IOException
import java.util.ArrayList
import kotlin.text.Charsets

/**
 * Holds two offsets into the HTML: where a comment's opening marker starts, and either where its
 * closing marker starts or the HTML length.
 */
typealias Section = IntArray

object OMSDKUtil {
    // Class Debug Tag
    private val TAG: String = OMSDKUtil::class.java.simpleName

    fun injectOmsdkIntoCreative(manager: VisxAdSDKManager, html: String?): String {
        val assets = manager.context.assets
        try {
            // The asset is read with a single call into a buffer sized by available() and decoded
            // as UTF-8, and use closes the stream afterwards.
            val omsdk = assets?.open("visx/omsdk-v1.js").use { stream ->
                val buffer = ByteArray(stream?.available()!!)
                val read = stream!!.read(buffer)
                String(buffer, 0, read, Charsets.UTF_8)
            }
            val scriptTag = "<script type=\"text/javascript\">${omsdk}</script>"
            if (TextUtils.isEmpty(html)) {
                throw IllegalArgumentException("HTML is null or empty")
            }
            // Collect the ranges of HTML comments, an unterminated comment runs to the end
            val comments = ArrayList<Section>()
            val length = html!!.length
            var index = 0
            // For "a<!--x-->b<!--y" the loop records [1, 6], resumes at 9, then records [10, 15]
            // for the unterminated comment and stops.
            while (index < length) {
                val start = html.indexOf("<!--", index)
                if (start >= 0) {
                    val end = html.indexOf("-->", start)
                    if (end >= 0) {
                        comments.add(intArrayOf(start, end))
                        index = end + 3
                        continue
                    }
                    comments.add(intArrayOf(start, length))
                }
                // Reached when no further comment opens or after an unterminated one, which ends
                // the scan.
                index = length
            }
            val sections = comments.toTypedArray()
            // Sized for the HTML, the tag and 16 spare characters. The || chain below stops at the
            // first true, so later e_2 calls run only after every earlier one returned false, and
            // all of them share this builder.
            val builder = StringBuilder(scriptTag.length + html.length + 16)
            // Try the injection points in order, otherwise put the script in front of the creative
            return if (e_2.b(html, builder, e_2.b, scriptTag, sections) || e_2.a(html, builder, e_2.a, scriptTag, sections)
                || e_2.b(html, builder, e_2.d, scriptTag, sections) || e_2.a(html, builder, e_2.c, scriptTag, sections)
                || e_2.b(html, builder, e_2.f, scriptTag, sections) || e_2.a(html, builder, e_2.e, scriptTag, sections)
                || e_2.a(html, builder, e_2.g, scriptTag, sections)
            ) {
                builder.toString()
            } else {
                // Whatever the builder holds is discarded here.
                scriptTag + html
            }
        } catch (e: IOException) {
            // The cause is kept on the rethrown exception, so callers see
            // UnsupportedOperationException rather than IOException.
            val stackTraceString = Log.getStackTraceString(e)
            VISXLog.log(
                LogType.REMOTE_LOGGING, TAG, "$TAG OMSessionFailed : Omid resource not found. Exception:$stackTraceString",
                VisxLogLevel.INFO, "sendOMSDKImpression", manager
            )
            throw UnsupportedOperationException("Omid resource not found", e)
        }
    }

    /**
     * Registers a view of the SDK over the ad so measurement does not count it as hiding the ad.
     */
    fun addFriendlyObstruction(view: View?, session: a_2?, purpose: FriendlyObstructionPurpose, reason: String) {
        // Nothing is registered when either the view or the session is null.
        if (view != null) session?.addFriendlyObstruction(view, purpose, reason)
    }
}
