/*
 * Runs a blocking HttpURLConnection call on the context given to execute, which defaults to
 * Dispatchers.IO. execute opens and configures the connection, and for POST and PUT it also
 * streams the body through write. It then reads the body as text, checks the status against
 * allowedStatusCode and only then passes the text to decode. Any thrown exception, including
 * HttpStatusException, ends up as a failed Result.
 */
package com.bralelio.cmp.util.network.http

import com.bralelio.cmp.util.network.NetworkRequest
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A generalized representation of a HTTP request.
 */
abstract class HttpRequest<ResponseType>: NetworkRequest<ResponseType> {

    override val method: NetworkRequest.Method
        get() = NetworkRequest.Method.GET
    override val allowedStatusCode: List<Int>
        get() = listOf(HttpURLConnection.HTTP_OK)

    override suspend fun execute(context: CoroutineContext): Result<ResponseType> = runCatching {
        withContext(context = context) {
            val connection = makeConnection()
            // The body is read before the status check, so a rejected status still consumes the
            // response, and its text is dropped when the exception is thrown.
            val response = output(connection)
            val statusCode = connection.responseCode
            if (!allowedStatusCode.contains(statusCode)) {
                throw HttpStatusException(statusCode)
            }
            decode(response)
        }
    }

    override fun headers(): List<Pair<String, String>> {
        return listOf(
            "Prefer" to "status=200",
            "Accept-Encoding" to "gzip, deflate"
        )
    }

    private fun makeConnection(): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method.value
        connection.readTimeout = 20000
        connection.connectTimeout = 20000
        connection.doInput = true
        for ((key, value) in headers()) {
            connection.setRequestProperty(key, value)
        }
        // Opening the output stream sends the body before any response is read; GET sends no body.
        when (method) {
            NetworkRequest.Method.GET -> connection.doOutput = false
            NetworkRequest.Method.POST, NetworkRequest.Method.PUT -> {
                connection.doOutput = true
                write(connection.outputStream)
            }
        }
        return connection
    }

    // Reads the response body, falling back to the error stream for non-2xx responses.
    private fun output(connection: HttpURLConnection): String {
        val responseStream: InputStream = if (connection.responseCode in 200..299) {
            connection.inputStream
        } else {
            // A non-2xx status with no error stream yields the empty string.
            connection.errorStream ?: return ""
        }
        // Only a "gzip" encoding is unwrapped; any other value is read as plain UTF-8 text.
        val stream = if (connection.contentEncoding == "gzip") GZIPInputStream(responseStream) else responseStream
        return stream.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() }
    }

}
