/*
 * Decides whether the consent screen should be shown, and opens it. start saves the API key and
 * validity period, then fetches the remote vendor list and CMP versions into persisted int
 * preferences. shouldPresentCMP compares those values, and the consent age, against what
 * CMPStorage recorded at the last decision. present builds an Intent for CMPActivity whose URL
 * carries the stored consent strings, so start must run first. A single instance per process is
 * served through getInstance.
 */
package com.bralelio.cmp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.util.Log
import com.bralelio.cmp.api.request.CmpVersionRequest
import com.bralelio.cmp.api.request.VendorListVersionRequest
import com.bralelio.cmp.util.intPreference
import com.bralelio.cmp.util.nullableStringPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CMPSdk(context: Context) {

    /**************************
     * STATE AND PERSISTENCE
     **************************/

    private val storage = CMPStorage.getInstance(context)

    /**
     * With SupervisorJob, a failed start coroutine does not cancel the scope, so later launches
     * still run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The key is persisted, so isStarted survives process restarts; null means start was never
     * called.
     */
    private var apiKey by context.nullableStringPreference("NEXT14CMP_API_KEY")

    private var remoteVendorListVersion by context.intPreference("NEXT14CMP_REMOTE_VENDOR_LIST_VERSION")

    private var remoteCmpVersion by context.intPreference("NEXT14CMP_REMOTE_CMP_VERSION")

    private var consentPreferenceValidityDays by context.intPreference("NEXT14CMP_CONSENT_PREFERENCE_VALIDITY_DAYS")

    val isStarted: Boolean get() = apiKey != null

    fun shouldPresentCMP(): Boolean {

        // Return false if CMPSdk is not started
        if (apiKey == null) return false
        
        // Return true if there is no recorded consent decision in the preferred timeframe (days)
        val currentTimestamp = System.currentTimeMillis()
        // Integer division floors the result: a consent saved 180.9 days ago gives 180 elapsed
        // days.
        val consentElapsedDays = (currentTimestamp - storage.consentTimestamp)/DateUtils.DAY_IN_MILLIS
        // The check is strictly greater, so with a 180-day validity, 180 elapsed days is still
        // valid and 181 triggers the prompt.
        if (consentElapsedDays > consentPreferenceValidityDays) return true

        // Return true if vendor list has been updated since the last consent decision
        if (storage.vendorListVersion < remoteVendorListVersion) return true

        // Return true if cmp version has been updated since the last consent decision
        if (storage.cmpVersion < remoteCmpVersion) return true

        return false
    }

    /**************************
     * PUBLIC METHODS
     **************************/

    @JvmOverloads
    fun start(apiKey: String, settings: CMPSettings = CMPSettings.defaultSettings(), completion: OnSdkStartedListener) {
        // These are set before the coroutine runs, so isStarted becomes true at once, even if the
        // remote fetch later fails.
        this.apiKey = apiKey
        this.consentPreferenceValidityDays = settings.consentPreferenceValidityDays
        scope.launch {
            // Any exception from the requests arrives here as the failure of the Result.
            val error: Throwable? = start(apiKey, settings).exceptionOrNull()
            completion.onStarted(error == null, error)
        }
    }

    /**
     * The Int in a successful Result is the return value of Log.i, the last expression in the
     * block.
     */
    suspend fun start(apiKey: String, settings: CMPSettings = CMPSettings.defaultSettings()): Result<Int> {
        return runCatching {
            this.apiKey = apiKey
            this.consentPreferenceValidityDays = settings.consentPreferenceValidityDays

            // Fetch remote configurations from the server
            val globalVendorListVersion = VendorListVersionRequest().execute().getOrThrow().vendorListVersion
            // This is stored before the CMP version request, so it stays updated even if that
            // request fails.
            remoteVendorListVersion = globalVendorListVersion

            val remoteCmpVersion = CmpVersionRequest(apiKey).execute().getOrThrow().version
            this.remoteCmpVersion = remoteCmpVersion

            Log.i("CMPSdk", "Remote CMP configurations loaded")
        }
    }

    @JvmOverloads
    fun present(activity: Activity, gdprApplies: Boolean = true, requestCode: Int = 0) {
        val intent = buildCmpActivityIntent(activity, gdprApplies)
        // A requestCode of zero or less uses plain startActivity, so no result comes back to the
        // caller.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }
    }

    internal fun buildCmpActivityIntent(activity: Context, gdprApplies: Boolean): Intent {
        // Calling this before start throws IllegalStateException.
        val url = String.format("https://cmp.datafront.co/%s/cmp-m-2.html", apiKey ?: throw IllegalStateException("CMPSdk not started"))
        val uriBuilder = Uri.parse(url).buildUpon()
        // Null or empty stored strings are skipped, so the query parameter is left out rather than
        // sent blank.
        storage.tCString?.takeIf { it.isNotEmpty() }?.let {
            uriBuilder.appendQueryParameter("code64", it)
        }
        storage.addtlConsent?.takeIf { it.isNotEmpty() }?.let {
            uriBuilder.appendQueryParameter("atp_consents", it)
        }

        return Intent(activity, CMPActivity::class.java).apply {
            putExtra("com.bralelio.cmp.extra.CONSENT_URL", uriBuilder.build().toString())
            putExtra("com.bralelio.cmp.extra.GDPR_APPLIES", gdprApplies)
        }
    }

    fun interface OnSdkStartedListener {
        fun onStarted(success: Boolean, error: Throwable?)
    }

    companion object {
        /**
         * This lets any Context reach the shared instance as context.cmpSdk.
         */
        val Context.cmpSdk get() = getInstance(this)

        @Volatile
        private var instance: CMPSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CMPSdk {
            // The instance keeps the application context rather than the passed one, and
            // @Synchronized ensures only one instance is ever created.
            return instance ?: CMPSdk(context.applicationContext).also { instance = it }
        }
    }
}
