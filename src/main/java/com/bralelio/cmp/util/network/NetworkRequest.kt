/*
 * Defines a network request: its URL, method and accepted status codes, plus hooks for headers,
 * body writing and response decoding, with execute wrapping the outcome in a Result.
 */
package com.bralelio.cmp.util.network

import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

interface NetworkRequest<ResponseType> {
    enum class Method(val value: String) {
        GET("GET"), POST("POST"), PUT("PUT")
    }

    val url: String
    val method: Method
    val allowedStatusCode: List<Int>

    suspend fun execute(
        context: CoroutineContext = Dispatchers.IO
    ): Result<ResponseType>
    fun headers(): List<Pair<String, String>>
    fun write(output: OutputStream)
    fun decode(response: String): ResponseType
}
