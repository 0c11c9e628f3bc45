/*
 * Robolectric tests that drive the ad SDK against a local RTBTestServer: the fullscreen ad's load,
 * show and close cycle, the query and failure handling of the fullscreen request manager, banner
 * sizing, and how GDPR and US privacy preferences become consent flags. Delegate callbacks append
 * short strings to the shared events list, and tests compare that list in order after idleUntil
 * has waited for the expected callbacks. The server starts when the test instance is built and is
 * closed in tearDown, so each test method has its own server.
 */
package com.melnoto.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.melnoto.sdk.RTBTestServer.Companion.idleUntil
import com.melnoto.sdk.internal.adformats.RTBAdWebView
import com.melnoto.sdk.internal.adformats.fullscreen.RTBFullscreenActivity
import com.melnoto.sdk.internal.adrequests.RTBAdRequestDelegate
import com.melnoto.sdk.internal.adrequests.RTBFullscreenAdRequestManager
import com.melnoto.sdk.internal.consent.RTBCCPAConsentImplementation
import com.melnoto.sdk.internal.consent.RTBGDPRConsentImplementation
import com.melnoto.sdk.internal.helpers.RTBSDKController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RTBSdkTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a freshly started
     * server; the request tests change its status and body before each call.
     */
    private val server = RTBTestServer().start()
    /**
     * A thread-safe list, so callbacks appended from any thread can be read safely while idleUntil
     * polls it.
     */
    private val events = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() = server.close()

    /**
     * Each callback adds one short string, so the list records both which callbacks fired and
     * their order, for example "received 1.5".
     */
    private val fullscreenDelegate = object : RTBFullscreenDelegate {
        override fun fullscreenAdDidReceiveAd(fullscreenAd: RTBFullscreenAd, priceCPM: Float) { events.add("received $priceCPM") }
        override fun fullscreenAdDidFailToReceiveAd(fullscreenAd: RTBFullscreenAd, error: String) { events.add("failed $error") }
        override fun fullscreenAdDidPauseForAd(fullscreenAd: RTBFullscreenAd) { events.add("paused") }
        override fun fullscreenAdDidResumeAfterAd(fullscreenAd: RTBFullscreenAd) { events.add("resumed") }
        override fun fullscreenAdDidRecordClick(fullscreenAd: RTBFullscreenAd) { events.add("clicked") }
    }

    @Test
    fun fullscreenAdShowsItsCreativeUntilClosed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = RTBFullscreenAd(activity).apply { delegate = fullscreenDelegate }
        // Showing before anything has loaded returns false.
        assertFalse(ad.show(activity))
        ad.load(RTBFullscreenRequestConfiguration(2, "app.bundle"))
        // The server's default answer is expected to yield a price of 1.5.
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("received 1.5"), events)

        assertTrue(ad.show(activity))
        // The creative is shown once.
        assertFalse(ad.show(activity))
        // Robolectric records started activities instead of launching them, so the fullscreen
        // screen is built by hand from the intent that show started.
        val intent = shadowOf(activity).nextStartedActivity
        val screen = Robolectric.buildActivity(RTBFullscreenActivity::class.java, intent).setup().get()
        // The creative web view must be the first child of bannerFrame.
        assertTrue(screen.findViewById<FrameLayout>(R.id.bannerFrame).getChildAt(0) is RTBAdWebView)
        screen.didClick()
        screen.onBackPressed()
        // Four callbacks are expected: pause on show, the click, and resume once back closes the
        // screen.
        idleUntil { events.size == 4 }
        assertTrue(screen.isFinishing)
        assertEquals(listOf("received 1.5", "paused", "clicked", "resumed"), events)
    }

    /** The query the request manager sends, and the answers that count as a failure. */
    @Test
    fun requestQueryAndFailures() {
        val manager = RTBFullscreenAdRequestManager()
        // The success string packs placement id, creative, size and deal into one line, so each
        // case compares against a single value.
        manager.delegate = object : RTBAdRequestDelegate {
            override fun requestDidSuccess(response: RTBResponse) { events.add("ad ${response.placementId} ${response.adCreative} ${response.width}x${response.height} ${response.deal}") }
            override fun requestDidFail(errorMessage: String) { events.add("failed $errorMessage") }
        }
        RTBSDKController.init(RuntimeEnvironment.getApplication())
        // Sets the server's answer, clears events, requests placement 7 and waits for a callback;
        // single() fails if there is no callback or more than one.
        fun request(status: Int, body: String): String {
            server.status = status
            server.body = body
            events.clear()
            manager.requestFullscreen(RTBFullscreenRequestConfiguration(7, "app.bundle").apply {
                deviceConfigIdentifier = "dev"
                adParams = mapOf("reqSrc" to "app", "k" to "v")
            })
            idleUntil { events.isNotEmpty() }
            return events.single()
        }

        assertEquals("ad 3 <b>x</b> 320x50 d1", request(200, """{"placementId": 3, "adm": "<b>x</b>", "width": 320, "height": 50, "deal": "d1", "pricing-cpm": 0.2}"""))
        // Picks the last query whose c parameter is 7, the placement passed to the request.
        val query = server.queries.last { it.getQueryParameter("c") == "7" }
        assertEquals("7", query.getQueryParameter("c"))
        assertEquals("app.bundle", query.getQueryParameter("a"))
        assertEquals("fullscreen", query.getQueryParameter("e"))
        assertEquals(RTBSDKManager.sdkVersion, query.getQueryParameter("adVersion"))
        assertEquals("dev", query.getQueryParameter("devId"))
        // With no restriction stored, the parameter is expected as the text null.
        assertEquals("null", query.getQueryParameter("IABRestriction"))
        // Caller parameters replace built-in ones.
        assertEquals("app", query.getQueryParameter("reqSrc"))
        assertEquals("v", query.getQueryParameter("k"))

        // A 200 answer carrying an error field fails with that field's text.
        assertEquals("failed No bid", request(200, """{"error": "No bid"}"""))
        // A bid without adm fails too; only the prefix is checked, not the message.
        assertTrue(request(200, """{"placementId": 3, "pricing-cpm": 0.2}""").startsWith("failed "))
        // Both the 500 and the 204 status give the same generic message.
        assertEquals("failed Get request failed", request(500, "oops"))
        assertEquals("failed Get request failed", request(204, ""))
    }

    @Test
    fun bannerViewKeepsItsSize() {
        // Sizes are in dp and converted with density; at density 1.5, 300 becomes 450 px.
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        val banner = RTBBannerView(RuntimeEnvironment.getApplication())
        banner.bannerSize = RTBBannerSize.banner300x250
        // Layout params of 10 by 10 are replaced by the banner size.
        banner.layoutParams = FrameLayout.LayoutParams(10, 10)
        assertEquals((300 * density).toInt(), banner.layoutParams.width)
        assertEquals((250 * density).toInt(), banner.layoutParams.height)

        // A size set after layout reaches the laid-out view.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        parent.addView(banner)
        // Measures the parent at exactly 2000 by 2000 px and lays it out.
        fun layOut() = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY).let { parent.measure(it, it); parent.layout(0, 0, 2000, 2000) }
        layOut()
        banner.bannerSize = RTBBannerSize.banner320x50
        layOut()
        // After the second pass the height follows the size set after the first layout.
        assertEquals((50 * density).toInt(), banner.height)
    }

    /** Consent for the advertising id and location read from the IABTCF_* and US privacy preferences. */
    @Test
    fun consentRules() {
        val app = RuntimeEnvironment.getApplication()
        // The consent classes read the app's default shared preferences.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        val gdpr = RTBGDPRConsentImplementation()
        // Writes a TCF state with 376 zeros then the given character as the vendor consents, so
        // the 377th character is the vendor under test; its legitimate-interest bit is always 1.
        // The purpose strings hold one character per purpose from 1 to 10, and the result pairs ad
        // id consent with location consent.
        fun consent(vendor: Char, purposes: String, legitimate: String, feature: String): Pair<Boolean, Boolean> {
            prefs.edit().putString("IABTCF_TCString", "tc")
                .putString("IABTCF_VendorConsents", "0".repeat(376) + vendor)
                .putString("IABTCF_VendorLegitimateInterests", "0".repeat(376) + "1")
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", legitimate)
                .putString("IABTCF_SpecialFeaturesOptIns", feature).commit()
            gdpr.reconfigure(app)
            return gdpr.addApptrHasConsentForAdId to gdpr.addApptrHasConsentForLocation
        }
        gdpr.reconfigure(app)
        // With no TC string stored, both consents default to true.
        assertEquals(true to true, gdpr.addApptrHasConsentForAdId to gdpr.addApptrHasConsentForLocation)
        assertEquals(true to true, consent('1', "1111111111", "0000000000", "1"))
        // Purpose 7 by legitimate interest; location needs special feature 1.
        assertEquals(true to false, consent('1', "1111110111", "0000001000", "0"))
        // With neither consent nor legitimate interest for purpose 7, both consents are lost.
        assertEquals(false to false, consent('1', "1111110111", "0000000000", "1"))
        // A vendor bit of 0 removes both consents, even with every purpose granted.
        assertEquals(false to false, consent('0', "1111111111", "1111111111", "1"))

        val ccpa = RTBCCPAConsentImplementation()
        ccpa.reconfigure(app)
        // With no US privacy string stored, consent is given.
        assertTrue(ccpa.hasConsent())
        prefs.edit().putString(RTBCCPAConsentImplementation.CCPA_STRING_KEY, "1YYN").commit()
        ccpa.reconfigure(app)
        // In the US privacy string the third character is the sale opt-out, so "1YYN" denies
        // consent and "1YNN" grants it.
        assertFalse(ccpa.hasConsent())
        prefs.edit().putString(RTBCCPAConsentImplementation.CCPA_STRING_KEY, "1YNN").commit()
        ccpa.reconfigure(app)
        assertTrue(ccpa.hasConsent())
    }
}
