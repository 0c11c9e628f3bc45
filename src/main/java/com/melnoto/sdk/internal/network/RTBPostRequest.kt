package com.melnoto.sdk.internal.network

import android.util.Log
import androidx.annotation.RestrictTo
import com.melnoto.sdk.internal.helpers.RTBLogger
import java.net.HttpURLConnection
import java.net.URL

/** Post request for the network.
 * @param url URL string.
 * @param body Body of the post request.
 * @param listener Listener for request results.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class RTBPostRequest(
    private val url: String,
    private val body: String,
    private val listener: RequestListener? = null
) : Thread() {

    private var connection: HttpURLConnection? = null

    /**
     * Starts the thread from the constructor. The connection property above is initialised before
     * run() executes.
     */
    init {
        // Make request from thread
        start()
    }

    /** Make the network request.
     * @param body Body String.
     */
    private fun writeBody(body: String) {
        // Set up connection and request properties
        val url = URL(this.url)
        val con = (url.openConnection() as HttpURLConnection)
        con.requestMethod = "POST"
        con.doOutput = true
        if (listener != null) {
            // The response is read only when a listener exists to receive it.
            con.doInput = true
        }
        con.setRequestProperty("User-Agent", System.getProperty("http.agent"))

        // Build post request body in proper format
        // By default we want to encode as UTF-8 to support non-ASCII characters
        val charsetName = "UTF-8"
        // The body is encoded as UTF-8 bytes, so the byte count can exceed the string length.
        // Example: "é" is one character but two bytes.
        val bodyData = body.toByteArray(charset(charsetName))

        // Need to write body as bytes to output stream
        val outputStream = con.outputStream
        outputStream.write(bodyData)
        outputStream.flush()
        outputStream.close()
        // Stored so the finally block in run() can disconnect it.
        connection = con

        // Open the url connection
        val response = con.responseCode
        // Only 200 counts as success. Any other code, including other 2xx codes, goes to
        // onRequestFailed.
        if (response != HttpURLConnection.HTTP_OK) {
            if (RTBLogger.isLoggable(Log.VERBOSE)) {
                RTBLogger.v(this, "Post request failed, response code: $response")
            }
            listener?.onRequestFailed("Response code $response")
        } else {
            if (RTBLogger.isLoggable(Log.VERBOSE)) {
                RTBLogger.v(this, "Post request sent successfully")
            }
            // Get response data with listener if necessary
            if (listener != null && connection != null) {
                val inputStream = connection!!.inputStream
                val responseString = Utils.stringFromStream(inputStream)
                // This runs inside run()'s try, so an exception thrown by the listener also leads
                // to onRequestFailed.
                listener.onRequestSuccessful(responseString)
            }
        }
    }

    /** make the request on the created thread. */
    override fun run() {
        try {
            writeBody(body)
        } catch (e: Exception) {
            // log the error
            if (RTBLogger.isLoggable(Log.ERROR)) {
                RTBLogger.e(this, "Error sending POST request.", e)
            }

            // Any exception is reported with its message. A null message gives "Exception: null".
            listener?.onRequestFailed("Exception: ${e.message}")
        } finally {
            connection?.disconnect()
        }
    }

    /** Request results delegate. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    internal interface RequestListener {
        /**
         * Both callbacks are invoked on the request's own thread.
         */
        fun onRequestSuccessful(response: String?)
        fun onRequestFailed(reason: String?)
    }
}
