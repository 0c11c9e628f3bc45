/*
 * Runs an ad request end to end against an HttpServer on a free loopback port, which records each
 * query string and answers with the current adBody. Request.adServerUrl points at that server for
 * each test and is restored afterwards. Callback events are gathered in a list, and awaitEvent
 * waits on that list while driving the main looper. The test checks the query, the markup and
 * first-party ID that the manager holds, and that an empty answer ends in a final failure.
 */
package com.zendelia.visx

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import com.sun.net.httpserver.HttpServer
import com.zendelia.visx.sdk.VisxAdManager
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.VisxAd
import com.zendelia.visx.sdk.adview.tracker.VisxCallbacks
import com.zendelia.visx.sdk.util.ad.AdSize
import com.zendelia.visx.sdk.util.targeting.Request
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An ad unit (the VisxAd layout view, or VisxAdManager.Builder) requests its ad from a local
 * stand-in ad server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisxAdRequestTest {
    private lateinit var server: HttpServer
    /**
     * Synchronized because the server's handler thread adds queries while the test thread reads
     * them.
     */
    private val queries: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * Volatile so that the server thread sees the body the test set last.
     */
    @Volatile
    private var adBody = ""
    /**
     * Captured when the test instance is built, so stopServer can restore the shared URL.
     */
    private val defaultUrl = Request.adServerUrl

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ad") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            val bytes = adBody.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // An empty body is sent with length -1, since 0 would announce a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Ad units build their request URL from this shared value, so it must be set before any ad
        // unit is created.
        Request.adServerUrl = "http://127.0.0.1:${server.address.port}/ad"
    }

    @After
    fun stopServer() {
        server.stop(0)
        Request.adServerUrl = defaultUrl
    }

    private val events: MutableList<String> = Collections.synchronizedList(ArrayList())

    private val callbacks = object : VisxCallbacks() {
        override fun onAdResponseReceived(visxAdManager: VisxAdManager, price: Double, currency: String) {
            events.add("response $currency")
        }

        override fun onAdLoadingFailed(visxAdManager: VisxAdManager, message: String, errorCode: Int, isFinal: Boolean) {
            events.add("failed $errorCode")
        }
    }

    /**
     * Each call builds a new activity; commit writes the preference at once, so it is in place
     * before the ad unit reads it.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().also {
        // a stored shared user ID gives the first-party ID without Play services
        PreferenceManager.getDefaultSharedPreferences(it).edit().putString("visxSharedUserId", "user-1").commit()
    }

    /**
     * Idles the main looper so that posted callbacks run, for up to 100 rounds about 30 ms apart,
     * and stops as soon as the event count grows.
     */
    private fun awaitEvent() {
        val start = events.size
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.size > start) break
            Thread.sleep(30)
        }
    }

    @Test
    fun adMarkupFromTheServerIsRenderedWithTheMeasurementScript() {
        adBody = "<html><head></head><body>ad</body></html>"
        val activity = host()
        // the layout view builds its ad unit when it is attached
        val ad = VisxAd(activity).apply {
            adUnitId = "u1"
            adSizeSpec = "300x250"
            setActionTracker(callbacks)
        }
        activity.setContentView(ad)
        awaitEvent()
        // The layout view keeps its ad unit in inlineAdManager; the cast gives access to the
        // manager's own fields.
        val manager = ad.inlineAdManager as VisxAdSDKManager
        assertEquals(listOf("response EUR"), events)
        // Splitting on & lets the check ignore parameter order and any other parameters.
        assertTrue(queries[0], queries[0].split("&").containsAll(listOf("auid=u1", "platform=visx_sdk_android")))
        // A script element is inserted right after the opening head tag of the served markup.
        assertTrue(manager.adMarkup, manager.adMarkup.startsWith("<html><head><script type=\"text/javascript\">"))
        assertEquals(50, manager.adView!!.id)
        // the first-party ID is the type-5 UUID of the stored user ID
        assertEquals(manager.firstPartyID, manager.jsonEnv.data.getJSONObject("user").getString("id"))

        // an empty answer is no ad: the single try is used up and the failure is final
        events.clear()
        adBody = ""
        // The builder starts its own request, with no layout view involved.
        VisxAdManager.Builder().context(host()).callback(callbacks).visxAdUnitID("u2").adSize(AdSize.MEDIUM_RECTANGLE_300x250).build()
        awaitEvent()
        assertEquals(listOf("failed 202"), events)
    }
}
