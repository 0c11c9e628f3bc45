// Stand-in for the visx SDK's ad request: a GET to Request.adServerUrl with the parameters as the
// query; the body and content type go to the tracker on the main thread.
package com.zendelia.visx.sdk.connection

import android.os.Handler
import android.os.Looper
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl
import com.zendelia.visx.sdk.util.targeting.Request
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

class BaseNetworkManager(private val manager: VisxAdSDKManager) {

    fun sendAsync(params: Map<String, String>, tracker: InternalActionTrackerImpl) {
        val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        thread {
            var body: String? = null
            var contentType = ""
            try {
                val connection = URL(Request.adServerUrl + "?" + query).openConnection() as HttpURLConnection
                contentType = connection.contentType?.substringBefore(';')?.trim().orEmpty()
                body = connection.inputStream.bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                body = null
            }
            Handler(Looper.getMainLooper()).post { tracker.handleAdResponse(body, contentType) }
        }
    }
}
