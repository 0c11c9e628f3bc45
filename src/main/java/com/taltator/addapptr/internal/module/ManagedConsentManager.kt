/*
 * Fires the registered UI callback at most once, and only once both a callback is registered and
 * the consent flag is true. Setting either the flag or the callback runs the same check, so the
 * two may be set in any order.
 */
package com.taltator.addapptr.internal.module

import androidx.annotation.RestrictTo

/**
 * This class is used to bridge callback between publisher consent logic and aatkit logic call.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object ManagedConsentManager {
    private var callbackToConsentNeedsUi: (() -> Unit)? = null
    var consentoptin = false
        set(value) {
            field = value
            callbackInvoke()
        }

    var canCallNeedsUserInterface = true
        private set

    private fun callbackInvoke() {
        if (callbackToConsentNeedsUi != null && canCallNeedsUserInterface && serverNeedConsent()) {
            // Cleared before invoking, so a flag change made inside the callback cannot fire it a
            // second time.
            canCallNeedsUserInterface = false
            callbackToConsentNeedsUi?.invoke()
        }
    }

    fun setCallbackToConsentNeedsUi(callback: () -> Unit) {
        callbackToConsentNeedsUi = callback
        callbackInvoke()
    }

    fun serverNeedConsent() = consentoptin
}
