/*
 * Acts as the single place where the SDK asks about consent and the advertising ID. init loads the
 * GDPR and CCPA state from shared preferences, reloads both whenever any preference changes, and
 * starts a background lookup of the Google advertising ID. Request code passes its work to
 * doWhenAdvertisingIdReady, which queues it until the lookup finishes (successfully or not) and
 * then runs it on that background thread. Ad-ID and location consent come from the GDPR rules when
 * RTBSDKManager says GDPR applies, and from the CCPA string otherwise. init must be called before
 * any queued callback can run.
 */
package com.melnoto.sdk.internal.consent

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.annotation.RestrictTo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.internal.helpers.RTBLogger
import kotlin.concurrent.thread

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object RTBConsentHelper {
    private val gdprImplementation: RTBGDPRConsentImplementation = RTBGDPRConsentImplementation()
    private val ccpaImplementation: RTBCCPAConsentImplementation = RTBCCPAConsentImplementation()

    private val pendingCallbacks: MutableList<() -> Unit> = mutableListOf()
    /**
     * Becomes true once, after the first lookup finishes, whether or not an ID was found.
     */
    private var advertisingIdReady = false
    /**
     * SharedPreferences keeps only weak references to its listeners, so this field keeps the
     * listener from being garbage collected.
     */
    private var preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    fun isConsentRequired(): Boolean {
        return RTBSDKManager.isGDPRApplies
    }

    fun getGDPRConsentString(): String? {
        return gdprImplementation.consentString
    }

    fun getCCPAConsentString(): String? {
        return ccpaImplementation.consentString
    }

    fun addApptrHasConsentForAdId(): Boolean {
        // Outside GDPR, both consent checks reduce to the same CCPA opt-out test.
        return if (RTBSDKManager.isGDPRApplies) gdprImplementation.addApptrHasConsentForAdId else ccpaImplementation.hasConsent()
    }

    fun addApptrHasConsentForLocation(): Boolean {
        return if (RTBSDKManager.isGDPRApplies) gdprImplementation.addApptrHasConsentForLocation else ccpaImplementation.hasConsent()
    }

    private var advertisingId: String? = null

    /**
     * A known ID is still withheld, returning null, when ad-ID consent is missing.
     */
    fun getAdvertisingIdString(): String? {
        return if (addApptrHasConsentForAdId()) {
            advertisingId
        } else {
            null
        }
    }

    private var limitAdTracking: Boolean? = null

    /**
     * Returns false before the lookup finishes and when the lookup fails.
     */
    fun isLimitAdTracking(): Boolean{
        return limitAdTracking ?: false
    }

    @Synchronized
    fun init(context: Context) {
        gdprImplementation.reconfigure(context)
        ccpaImplementation.reconfigure(context)
        val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // Any key change triggers a full reread of both consent sources, not only changes to the
        // consent keys.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            gdprImplementation.reconfigure(context)
            ccpaImplementation.reconfigure(context)
        }
        preferenceChangeListener = listener
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

        // The advertising ID lookup blocks, so it runs on a background thread;
        // queued callbacks run once it has finished
        thread {
            readAdvertisingIdInfo(context)
        }
    }

    private fun readAdvertisingIdInfo(context: Context) {
        // Without Play services the ID stays null, but the ready flag and callbacks still proceed.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            try {
                val advertisingIdInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                advertisingId = advertisingIdInfo.id
                limitAdTracking = advertisingIdInfo.isLimitAdTrackingEnabled
                if (RTBLogger.isLoggable(Log.VERBOSE)) {
                    RTBLogger.v(this, "Obtained Google Advertising ID.")
                }
            } catch (e: Throwable) {
                if (RTBLogger.isLoggable(Log.ERROR)) {
                    RTBLogger.e(this, "Error when obtaining Google Advertising ID!", e)
                }
            }
        }
        if (advertisingId == null) {
            if (RTBLogger.isLoggable(Log.WARN)) {
                RTBLogger.w(this, "Failed to obtain advertising ID.")
            }
        }
        advertisingIdReady = true
        handleCallbacks()
    }

    /**
     * Callbacks run on the lookup thread while holding the lock. A callback that arrives during
     * draining waits, then sees the ready flag and runs at once.
     */
    private fun handleCallbacks() {
        synchronized(this) {
            pendingCallbacks.forEach {
                it()
            }
            pendingCallbacks.clear()
        }
    }

    /**
     * When the ID is ready, the callback runs synchronously on the caller's thread; otherwise it
     * is queued for the lookup thread.
     */
    @Synchronized
    fun doWhenAdvertisingIdReady(callback: () -> Unit) {
        if (advertisingIdReady) callback()
        else pendingCallbacks.add(callback)
    }
}
