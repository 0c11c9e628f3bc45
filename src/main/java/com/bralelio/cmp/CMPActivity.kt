package com.bralelio.cmp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.bralelio.cmp.tcf.decoder.StringDecoder
import com.bralelio.cmp.util.binaryString
import com.bralelio.cmp.util.toInt

import kotlin.ReplaceWith
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import webclient.ConsentWebViewClient

import com.adcolony.sdk.ConsentWebChromeClient

class CMPActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    private lateinit var cmpStorage: CMPStorage

    /**
     * Handles a "consent://" callback from the consent page: stores the decoded TCF data
     * and the additional consents, then closes the screen with RESULT_OK.
     */
    internal fun handleWebViewURL(url: String?): Boolean {
        // Null or other URLs return false without touching storage or ending the activity.
        if (url == null || !url.startsWith("consent://")) {
            return false
        }
        val consentData = url.split("consent://").lastOrNull()
        if (consentData != null && consentData.isNotBlank()) {
            // The first "&"-separated part is the TC string ("ABC" above). The other parts are
            // name=value pairs.
            val params = consentData.split("&")
            val tcString = params.first()
            // A decode failure is only logged, and tCString and the decoded fields keep their
            // earlier stored values. The additional consents and timestamp below are still
            // written, and the result is still RESULT_OK.
            try {
                val consentString = StringDecoder.decode(tcString)
                cmpStorage.tCString = tcString
                cmpStorage.cmpId = consentString.cmpId()
                cmpStorage.cmpVersion = consentString.cmpVersion()
                cmpStorage.tcfPolicyVersion = consentString.tcfPolicyVersion()
                cmpStorage.publisherCC = consentString.publisherCC()
                cmpStorage.vendorListVersion = consentString.vendorListVersion()
                cmpStorage.purposeOneTreatment = consentString.purposeOneTreatment().toInt()
                cmpStorage.useNonStandardStacks = consentString.useNonStandardStacks().toInt()
                cmpStorage.vendorConsent = consentString.vendorConsent().binaryString()
                cmpStorage.vendorLegitimateInterest = consentString.vendorLegitimateInterest().binaryString()
                cmpStorage.purposesConsent = consentString.purposesConsent().binaryString(24)
                cmpStorage.purposesLITransparency = consentString.purposesLITransparency().binaryString(24)
                cmpStorage.specialFeatureOptIns = consentString.specialFeatureOptIns().binaryString(12)
                cmpStorage.pubPurposesConsent = consentString.pubPurposesConsent().binaryString(24)
                cmpStorage.pubPurposesLITransparency = consentString.pubPurposesLITransparency().binaryString(24)
                cmpStorage.customPurposesConsent = consentString.customPurposesConsent().binaryString()
                cmpStorage.customPurposesLITransparency = consentString.customPurposesLITransparency().binaryString()
            } catch (e: Throwable) {
                Log.e("CMPSdk", "Failed to decode ConsentString : " + e.localizedMessage)
            }
            // Uses the first part containing "atp_consents=". "atp_consents=1~2" splits into two
            // pieces and stores "1~2", but a value holding its own "=" splits into more pieces and
            // is not stored.
            params.firstOrNull { it.contains("atp_consents=") }
                ?.split("=")
                ?.takeIf { it.size == 2 }
                ?.last()
                ?.let { cmpStorage.addtlConsent = it }
            // Matches on the name alone, without "=", and applies the same two-piece rule.
            params.firstOrNull { it.contains("non_iab_consents") }
                ?.split("=")
                ?.takeIf { it.size == 2 }
                ?.last()
                ?.let { cmpStorage.nonIabConsents = it }
            // Written whenever the payload is non-blank, even if decoding failed.
            cmpStorage.consentTimestamp = System.currentTimeMillis()
        }
        // A blank or empty payload skips all storage but still finishes with RESULT_OK.
        setResult(RESULT_OK)
        finish()
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_bralelio_cmp_activity)
        // cmpStorage is lateinit and handleWebViewURL writes to it, so it is assigned here before
        // any page loads.
        cmpStorage = CMPStorage.getInstance(this)
        // Starting the activity without this extra makes onCreate throw IllegalStateException.
        val consentUrl = intent.getStringExtra(EXTRA_CONSENT_URL)
            ?: throw IllegalStateException("Missing consent url")
        // A missing extra counts as false.
        cmpStorage.gdprApplies = intent.getBooleanExtra(EXTRA_GDPR_APPLIES, false).toInt()
        webView = findViewById(R.id.com_bralelio_cmp_activity_webview)
        progressBar = findViewById(R.id.com_bralelio_cmp_activity_progressbar)

        CookieManager.getInstance()
            .setAcceptCookie(true)
        // Third-party cookies are enabled per WebView, so this call must follow the webView lookup
        // above.
        CookieManager.getInstance()
            .setAcceptThirdPartyCookies(webView, true)
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        webView.webChromeClient = ConsentWebChromeClient(this)
        webView.webViewClient = ConsentWebViewClient(this)
        // The page loads only after both clients are installed.
        webView.loadUrl(consentUrl)
    }

    companion object {

        /**
         * Intent extra keys that onCreate reads.
         */
        const val EXTRA_CONSENT_URL = "com.bralelio.cmp.extra.CONSENT_URL"
        const val EXTRA_GDPR_APPLIES = "com.bralelio.cmp.extra.GDPR_APPLIES"

        @Deprecated(
            message = "CMPActivity methods has been replaced by CMPSdk methods",
            replaceWith = ReplaceWith("CMPSdk.shouldPresentCMP")
        )
        /**
         * Kept only for old callers, and every call throws whatever the context.
         */
        @JvmStatic
        fun shouldPresentCMP(context: Context): Boolean {
            throw IllegalStateException("CMPActivity methods has been replaced by CMPSdk methods")
        }

        @JvmOverloads
        @JvmStatic
        @Deprecated(
            message = "CMPActivity methods has been replaced by CMPSdk methods",
            replaceWith = ReplaceWith("CMPSdk.present")
        )
        /**
         * Every call throws, whatever the arguments, so none of them is used.
         */
        fun start(activity: Activity, key: String, gdprApplies: Boolean = true, requestCode: Int = 0) {
            throw IllegalStateException("CMPActivity methods has been replaced by CMPSdk methods")
        }

    }

}
