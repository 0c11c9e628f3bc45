package com.bralelio.cmp

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class CMPActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() {
        // Cleared first so CMPSdk and CMPStorage are rebuilt around this test's application rather
        // than an earlier one.
        resetCmpSingletons()
        // commit() writes synchronously, so the key is in place before the activity is created.
        prefs.edit().putString("NEXT14CMP_API_KEY", "KEY").commit()
    }

    /** Opens the consent page and hands [url] to its WebViewClient as the page would. */
    private fun handConsentUrl(url: String): Activity {
        val intent = CMPSdk.getInstance(app).buildCmpActivityIntent(app, true)
        val activity = Robolectric.buildActivity(CMPActivity::class.java, intent).create().get()
        val webView = activity.findViewById<WebView>(R.id.com_bralelio_cmp_activity_webview)
        // A true return means the client consumed the URL instead of letting the WebView load it,
        // and the screen must then be finishing with RESULT_OK.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return activity
    }

    @Test
    fun consentUrlIsDecodedIntoTheIabPreferences() {
        val tc = tcCore() + "." + tcPublisher()
        handConsentUrl("consent://$tc&atp_consents=1~2.3&non_iab_consents=x1")

        assertEquals(tc, prefs.getString("IABTCF_TCString", null))
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", -1))
        assertEquals(300, prefs.getInt("IABTCF_CmpSdkID", 0))
        assertEquals(7, prefs.getInt("IABTCF_CmpSdkVersion", 0))
        assertEquals(4, prefs.getInt("IABTCF_PolicyVersion", 0))
        assertEquals("IT", prefs.getString("IABTCF_PublisherCC", null))
        // tcCore writes vendor list version 150, which is stored under the SDK's own key rather
        // than an IABTCF_* one.
        assertEquals(150, prefs.getInt("NEXT14CMP_VENDOR_LIST_VERSION", 0))
        assertEquals(1, prefs.getInt("IABTCF_PurposeOneTreatment", -1))
        assertEquals(0, prefs.getInt("IABTCF_UseNonStandardStacks", -1))
        // Vendor strings run only up to the highest id present: {1, 3, 5} gives "10101" and {2, 4,
        // 5, 6} gives "010111".
        assertEquals("10101", prefs.getString("IABTCF_VendorConsents", null))
        assertEquals("010111", prefs.getString("IABTCF_VendorLegitimateInterests", null))
        assertEquals("101" + "0".repeat(21), prefs.getString("IABTCF_PurposeConsents", null))
        assertEquals("01" + "0".repeat(22), prefs.getString("IABTCF_PurposeLegitimateInterests", null))
        assertEquals("010000000000", prefs.getString("IABTCF_SpecialFeaturesOptIns", null))
        assertEquals("11" + "0".repeat(22), prefs.getString("IABTCF_PublisherConsent", null))
        assertEquals("001" + "0".repeat(21), prefs.getString("IABTCF_PublisherLegitimateInterests", null))
        // Custom purpose flags are cut the same way, so tcPublisher's "10" becomes "1" while "01"
        // stays "01".
        assertEquals("1", prefs.getString("IABTCF_PublisherCustomPurposesConsents", null))
        assertEquals("01", prefs.getString("IABTCF_PublisherCustomPurposesLegitimateInterests", null))
        assertEquals("1~2.3", prefs.getString("IABTCF_AddtlConsent", null))
        assertEquals("x1", prefs.getString("NEXT14CMP_NON_IAB_CONSENTS", null))
        assertTrue(prefs.getLong("NEXT14CMP_CONSENT_TIMESTAMP", 0) > 0)
    }

    @Test
    fun malformedTcStringIsRefusedButTheScreenStillCloses() {
        // A version-1 core segment is refused, so nothing from the TC string is stored, yet
        // atp_consents, the timestamp and the OK result are still written.
        handConsentUrl("consent://${tcCore(version = 1)}&atp_consents=1~4")

        assertNull(prefs.getString("IABTCF_TCString", null))
        assertFalse(prefs.contains("IABTCF_CmpSdkID"))
        assertEquals("1~4", prefs.getString("IABTCF_AddtlConsent", null))
        assertTrue(prefs.getLong("NEXT14CMP_CONSENT_TIMESTAMP", 0) > 0)
    }
}
