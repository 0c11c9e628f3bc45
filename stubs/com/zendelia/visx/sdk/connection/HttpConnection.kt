// Stand-in for the visx SDK's HTTP client: one request on a background thread, the body handed to
// the listener (null when the request fails).
package com.zendelia.visx.sdk.connection

import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class HttpConnection(private val timeoutMs: Int) {
    enum class HttpMethod { GET, POST }

    interface ConfigResponseListener {
        fun onResponseReceivedListener(reponseString: String?)
    }

    var requestTimestamp = false
    var responseListener: ConfigResponseListener? = null

    fun sendRequest(method: HttpMethod, url: String, body: String?) {
        thread {
            val response = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = method.name
                connection.connectTimeout = timeoutMs
                if (body != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                connection.inputStream.bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                null
            }
            responseListener?.onResponseReceivedListener(response)
        }
    }
}
