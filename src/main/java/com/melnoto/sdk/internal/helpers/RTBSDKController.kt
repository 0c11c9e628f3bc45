/*
 * Starts the consent, geo and app helpers once per process; the synchronized flag turns later or
 * concurrent calls into no-ops. The flag is set before the helpers run.
 */
package com.melnoto.sdk.internal.helpers

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.RestrictTo
import com.melnoto.sdk.internal.consent.RTBConsentHelper
import com.melnoto.sdk.internal.datamodel.requestmodels.helpers.RTBAppHelper
import com.melnoto.sdk.internal.datamodel.requestmodels.helpers.RTBGeoHelper

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object RTBSDKController {
    private var initialized = false

    /** Initialize RTB SDK */
    @Synchronized
    @Throws(PackageManager.NameNotFoundException::class)
    fun init(context: Context) {
        if (initialized) return

        initialized = true

        RTBConsentHelper.init(context)
        RTBGeoHelper.init(context)
        RTBAppHelper.init(context)
    }
}
