/*
 * Exercises CMPSdk's start, its shouldPresentCMP decision and the launch path into the consent
 * page. start runs against a local HTTP server that JsonRequest is pointed at, and the listener's
 * answer is awaited by idling the main looper. shouldPresentCMP is fed by writing stored and
 * remote versions and the consent timestamp straight into the default preferences. The last test
 * checks that present and CMPActivityContract start the same intent and that the page's result
 * reaches the caller.
 */
package com.bralelio.cmp

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.preference.PreferenceManager
import com.bralelio.cmp.util.network.http.HttpStatusException
import com.bralelio.cmp.util.network.json.JsonRequest
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CMPSdkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() = resetCmpSingletons()

    @Test
    fun startStoresTheRemoteVersionsAndTheValidity() {
        // Port 0 lets the system pick a free loopback port, and the real port is read back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        for ((path, body) in listOf("/vendorlistversion" to """{"vendorListVersion":151}""", "/KEY/version.json" to """{"version":8}""")) {
            server.createContext(path) { exchange ->
                exchange.sendResponseHeaders(200, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
        }
        // A 503 with length -1 sends no body at all, and paths with no context, such as OTHER's,
        // get the server's own 404.
        server.createContext("/EMPTY/version.json") { exchange -> exchange.sendResponseHeaders(503, -1); exchange.close() }
        server.start()
        JsonRequest.baseAddress = "http://127.0.0.1:${server.address.port}"
        try {
            val sdk = CMPSdk.getInstance(app)
            fun start(key: String): Pair<Boolean, Throwable?> {
                var result: Pair<Boolean, Throwable?>? = null
                val settings = CMPSettings.Builder().setConsentPreferenceValidityDays(30).build()
                sdk.start(key, settings, object : CMPSdk.OnSdkStartedListener {
                    override fun onStarted(success: Boolean, error: Throwable?) { result = success to error }
                })
                // Robolectric runs queued main-looper work only when the looper is idled, so the
                // loop idles it every 10 ms until the listener answers or 20 seconds pass; with no
                // answer, result!! throws.
                val deadline = System.currentTimeMillis() + 20_000
                while (result == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                }
                return result!!
            }

            // A successful start stores both remote versions and copies the 30 validity days from
            // the settings.
            assertEquals(true to null, start("KEY"))
            assertTrue(sdk.isStarted)
            assertEquals(151, prefs.getInt("NEXT14CMP_REMOTE_VENDOR_LIST_VERSION", 0))
            assertEquals(8, prefs.getInt("NEXT14CMP_REMOTE_CMP_VERSION", 0))
            assertEquals(30, prefs.getInt("NEXT14CMP_CONSENT_PREFERENCE_VALIDITY_DAYS", 0))

            // An unknown key: the version request fails with its status, the stored version stays
            val (success, error) = start("OTHER")
            assertFalse(success)
            // The error keeps the HTTP status, and the failed request leaves the version stored by
            // the first start in place.
            assertEquals(404, (error as HttpStatusException).statusCode)
            assertEquals(8, prefs.getInt("NEXT14CMP_REMOTE_CMP_VERSION", 0))
            // so does an error that comes with no body
            assertEquals(503, (start("EMPTY").second as HttpStatusException).statusCode)
        } finally {
            JsonRequest.baseAddress = null
            server.stop(0)
        }
    }

    @Test
    fun shouldPresentCmpFollowsItsRules() {
        val sdk = CMPSdk.getInstance(app)
        // With nothing written to the preferences yet, the page is not asked for.
        assertFalse(sdk.shouldPresentCMP())

        fun given(daysAgo: Long, remoteVendorList: Int = 150, remoteCmp: Int = 7) = prefs.edit()
            .putString("NEXT14CMP_API_KEY", "KEY")
            .putInt("NEXT14CMP_CONSENT_PREFERENCE_VALIDITY_DAYS", 180)
            .putLong("NEXT14CMP_CONSENT_TIMESTAMP", System.currentTimeMillis() - daysAgo * 86_400_000L - 60_000)
            .putInt("NEXT14CMP_VENDOR_LIST_VERSION", 150).putInt("NEXT14CMP_REMOTE_VENDOR_LIST_VERSION", remoteVendorList)
            .putInt("IABTCF_CmpSdkVersion", 7).putInt("NEXT14CMP_REMOTE_CMP_VERSION", remoteCmp)
            .commit()
        // Against 180 validity days, 180 days and a minute still counts as valid, while 181 days
        // and a minute does not.
        given(daysAgo = 180)
        assertFalse(sdk.shouldPresentCMP())
        given(daysAgo = 181)
        assertTrue(sdk.shouldPresentCMP())
        // A higher remote vendor list version, 151 over the stored 150, asks for the page even
        // with recent consent, and so does a remote CMP version of 8 over the stored 7.
        given(daysAgo = 10, remoteVendorList = 151)
        assertTrue(sdk.shouldPresentCMP())
        given(daysAgo = 10, remoteCmp = 8)
        assertTrue(sdk.shouldPresentCMP())
    }

    @Test
    fun contractOpensTheConsentPageAsPresentDoesAndReturnsItsResult() {
        prefs.edit().putString("NEXT14CMP_API_KEY", "KEY").putString("IABTCF_TCString", "AB").commit()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val caller = controller.get()
        var result: Boolean? = null
        // AndroidX requires result launchers to be registered before the activity is started, so
        // registration comes before start().resume().
        val launcher = caller.registerForActivityResult(CMPActivityContract()) { result = it }
        controller.start().resume()

        CMPSdk.getInstance(caller).present(caller)
        val presented = shadowOf(caller).nextStartedActivity
        launcher.launch(true)
        val launched = shadowOf(caller).nextStartedActivityForResult.intent
        // filterEquals ignores extras, so the extras are compared separately as key-to-value maps.
        assertTrue(presented.filterEquals(launched))
        assertEquals(presented.extras!!.keySet().associateWith { presented.extras!!.get(it) },
            launched.extras!!.keySet().associateWith { launched.extras!!.get(it) })

        val page = Robolectric.buildActivity(CMPActivity::class.java, launched).create().get()
        val webView = page.findViewById<WebView>(R.id.com_bralelio_cmp_activity_webview)
        // The stored TC string "AB" reaches the page as the code64 query value, next to the API
        // key in the path.
        assertEquals("https://cmp.datafront.co/KEY/cmp-m-2.html?code64=AB", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "consent://")
        // Passing the page's result code and data back by hand runs the contract's result parsing
        // and the callback above.
        shadowOf(caller).receiveResult(launched, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(true, result)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
