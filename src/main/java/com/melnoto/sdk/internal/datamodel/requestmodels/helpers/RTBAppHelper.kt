/*
 * Reads the host app's package name, display label and version name from the package manager and
 * keeps them in properties that only this object can set. All three stay null until init runs, and
 * init lets a NameNotFoundException from the package lookup reach the caller.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels.helpers

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object RTBAppHelper {
    var appId: String? = null
        private set
    var appName: String? = null
        private set
    var appVersion: String? = null
        private set

    @Throws(
        PackageManager.NameNotFoundException::class
    )
    /**
     * The label is resolved from the ApplicationInfo fetched first, so a failing lookup throws
     * before any field is assigned.
     */
    fun init(context: Context) {
        val applicationInfo = context.packageManager
            .getApplicationInfo(context.applicationContext.packageName, 0)
        appId = context.applicationContext.packageName
        appName = context.applicationContext.packageManager.getApplicationLabel(applicationInfo)
            .toString()
        appVersion = context.applicationContext.packageManager
            .getPackageInfo(context.applicationContext.packageName, 0).versionName
    }
}
