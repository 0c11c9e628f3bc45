package com.bralelio.cmp.util.network.json

import com.bralelio.cmp.util.network.http.HttpRequest
import java.io.OutputStream
import kotlinx.serialization.json.Json

/**
 * A specialized HTTP request capable of decoding JSON HTTP responses.
 */
abstract class JsonRequest<ResponseType> : HttpRequest<ResponseType>() {

    companion object {
        /**
         * Every access returns the same shared Json instance with default settings.
         */
        internal val defaultEncoder: Json get() = defaultJson
        private val defaultJson = Json {
        }

        /**
         * Scheme and host that replace the requests' own when set, e.g. a local stand-in server.
         */
        internal var baseAddress: String? = null
    }

    /**
     * Built from encode() with the default encoder, so it is empty unless a subclass overrides
     * encode.
     */
    internal open fun body(): String = encode(encoder = defaultEncoder)

    abstract fun decode(decoder: Json, string: String): ResponseType
    /**
     * Responses always decode with the default Json; subclasses only supply the decoding logic.
     */
    override fun decode(response: String): ResponseType = decode(defaultEncoder, response)

    override fun headers(): List<Pair<String, String>> {
        return super.headers() + listOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        )
    }

    // Subclasses override this to provide the request body; the default body is empty.
    internal open fun encode(encoder: Json): String = ""

    override fun write(output: OutputStream) {
        // Closing the writer flushes and closes the connection's output stream, which ends the
        // request body.
        output.bufferedWriter(charset = Charsets.UTF_8).use { writer -> writer.write(body()) }
    }

}
