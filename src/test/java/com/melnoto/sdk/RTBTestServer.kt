/*
 * Runs an in-process HTTP server on a free loopback port that gives every request the same
 * configured reply and records each request URI, so tests can drive the RTB SDK without a real
 * network. start() registers the one handler, starts the server and points
 * RTBSDKManager.adServerUrl at it, so it must run before the SDK sends any request. close() stops
 * it with no grace period. idleUntil pumps the Robolectric main looper so that work the SDK posts
 * to the main thread runs while a test waits.
 */
package com.melnoto.sdk

import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Local stand-in for the RTB ad server on 127.0.0.1: answers every request with [status] and
 * [body] (no body for 204) and records the query parameters. start() points the SDK at it.
 */
class RTBTestServer(@Volatile var status: Int = 200, @Volatile var body: String = AD) : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port; start() reads the real one back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * A thread-safe list, because the handler adds to it on the server's thread while the test
     * reads it on its own.
     */
    val queries = CopyOnWriteArrayList<Uri>()

    fun start(): RTBTestServer {
        server.createContext("/") { exchange ->
            queries.add(Uri.parse(exchange.requestURI.toString()))
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer that no body follows, which a 204 reply requires;
            // otherwise the exact byte count is sent before the bytes are written.
            exchange.sendResponseHeaders(status, if (status == 204) -1 else bytes.size.toLong())
            if (status != 204) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        RTBSDKManager.adServerUrl = "http://127.0.0.1:${server.address.port}/"
        return this
    }

    override fun close() = server.stop(0)

    companion object {
        // ${'$'} yields a literal dollar sign, so the body carries the ${AUCTION_PRICE} macro for
        // the SDK to fill; with pricing-cpm 1.5 the creative becomes "<div>ad at 1.5</div>".
        const val AD = """{"placementId": 2, "adm": "<div>ad at ${'$'}{AUCTION_PRICE}</div>", "pricing-cpm": 1.5}"""

        /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
        fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // A final idle runs anything posted during the last sleep, even when the loop ended on
            // the timeout.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
