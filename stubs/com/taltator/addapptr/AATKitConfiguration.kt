// Stands in for the AATKit core's AATKitConfiguration: the application and the consent setting.
package com.taltator.addapptr

import android.app.Application

class AATKitConfiguration(val application: Application) {
    var consentRequired = false
        private set

    fun setConsentRequired(consentRequired: Boolean) {
        this.consentRequired = consentRequired
    }
}
