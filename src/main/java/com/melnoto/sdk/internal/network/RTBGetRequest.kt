package com.melnoto.sdk.internal.network

import android.net.Uri
import android.util.Log
import androidx.annotation.RestrictTo
import com.melnoto.sdk.internal.helpers.RTBLogger
import org.json.JSONException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

/** Get request for  network.
 * @param url URL.
 * @param params URI Parameters.
 * @param listener Listener for request results.
 * @param connectionTimeout Connection timeout.
 * @param socketTimeout Socket timeout.
 * @property url URL.
 * @property params URI Parameters.
 * @property listener Listener for request results.
 * @property connectionTimeout Connection timeout.
 * @property socketTimeout Socket timeout.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class RTBGetRequest(
    private val url: String,
    private val params: HashMap<String, String>?,
    private var listener: GetRequestListener?,
    private val connectionTimeout: Int = DEFAULT_CONNECTION_TIMEOUT,
    private val socketTimeout: Int = DEFAULT_SOCKET_TIMEOUT
) : Thread() {

    private var connection: HttpURLConnection? = null
    private val timer = Timer()
    private var cancelled = false

    /**
     * The thread starts from the constructor. This block must stay below the property declarations
     * so the timer and the flags exist before run() executes.
     */
    init {
        // Make request from thread
        start()
    }

    @Synchronized
    private fun failRequest(msg: String) {
        // Shares the lock with the success path, so the timer task and the request thread cannot
        // both notify. The listener is cleared after the first outcome.
        if (!isInterrupted && !cancelled) {
            listener?.onGetRequestError(msg)
        }
        listener = null

        // The cancelled flag set here keeps any later path from notifying.
        cancel()
    }

    /** Make the network request.
     * @param params Request params to append to the URI string.
     */
    private fun sendRequest(params: HashMap<String, String>?) {
        // Set request timeout as the larger timeout value
        val timeoutTime = max(connectionTimeout, socketTimeout).toLong()
        // A single deadline covers the whole request: the larger of the two timeouts in
        // milliseconds. With the defaults that is max(5000, 10000) = 10000 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (RTBLogger.isLoggable(Log.ERROR)) {
                    RTBLogger.e(this@RTBGetRequest, "Request timed out.")
                }
                failRequest("Timeout reached")
            }
        }, timeoutTime)

        val uriBuilder = Uri.parse(url).buildUpon()
        // Add params
        if (params != null) {
            for (key in params.keys) {
                val value = params[key]
                uriBuilder.appendQueryParameter(key, value)
            }
        }
        val urlString = uriBuilder.build().toString()
        val url = URL(urlString)

        if (RTBLogger.isLoggable(Log.VERBOSE)) {
            RTBLogger.v(this, "Request: $url")
        }

        // Setup the connection
        val con = (url.openConnection() as HttpURLConnection)
        con.setRequestProperty("User-Agent", System.getProperty("http.agent"))
        con.connectTimeout = connectionTimeout
        con.readTimeout = socketTimeout
        connection = con

        // Return if possible here instead so that if interrupted
        // or cancelled it will not make the request
        val responseString = if (isInterrupted || cancelled) {
            null
        } else {
            // Reading responseCode is what connects and sends the request. A request cancelled
            // before this point never reaches the network.
            val response = connection?.responseCode
            if (response == HttpURLConnection.HTTP_OK) {
                // Get the response data
                val inputStream = connection!!.inputStream
                val streamString = Utils.stringFromStream(inputStream)
                if (RTBLogger.isLoggable(Log.VERBOSE)) {
                    RTBLogger.v(this, "Response: $streamString")
                }
                streamString
            } else {
                if (RTBLogger.isLoggable(Log.VERBOSE)) {
                    RTBLogger.v(this, "Get request failed, response code: $response")
                }
                null
            }
        }

        // Stopped before any callback so the timeout cannot fire after a result.
        timer.cancel()
        connection?.disconnect()

        // A non-200 code and a cancellation both yield null. failRequest stays silent when the
        // request was cancelled.
        if (responseString == null) {
            failRequest("Get request failed")
        } else {
            // If the listener throws, it is not cleared yet. run() then reports the exception
            // through onGetRequestError.
            synchronized(this) {
                if (!isInterrupted && !cancelled) {
                    listener?.onGetRequestResponse(responseString)
                }
                listener = null
            }
        }
    }

    /** Cancel the request. */
    fun cancel() {
        cancelled = true
        timer.cancel()

        try {
            // Interrupting and disconnecting can make the blocked request thread throw. run() then
            // ignores that exception because cancelled is already set.
            this.interrupt()
            connection?.disconnect()
        } catch (e: Exception) {
            if (RTBLogger.isLoggable(Log.ERROR)) {
                RTBLogger.e(this, "Failed to cancel GetRequest, exception: ${e.message}")
            }
        }
    }

    /** make the request on the created thread. */
    override fun run() {
        try {
            sendRequest(params)
        } catch (e: Exception) {
            // Exceptions after cancel are dropped without any callback.
            if (!cancelled) {
                // log the error
                if (RTBLogger.isLoggable(Log.ERROR)) {
                    RTBLogger.e(this, "Error sending GET request", e)
                }

                val message = e.message
                val errorMessage = message ?: "Unknown error sending GET request"
                failRequest(errorMessage)
            }
        }
    }

    /** Request results delegate. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    internal interface GetRequestListener {
        @Throws(JSONException::class)
        fun onGetRequestResponse(response: String)
        fun onGetRequestError(error: String)
    }

    companion object {
        /**
         * Milliseconds, passed straight to connectTimeout and readTimeout.
         */
        private const val DEFAULT_CONNECTION_TIMEOUT = 5000
        private const val DEFAULT_SOCKET_TIMEOUT = 10000
    }
}
