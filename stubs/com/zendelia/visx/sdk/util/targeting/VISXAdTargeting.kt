// Stand-in for the visx SDK's ad request targeting: the parameters sent with an ad request.
package com.zendelia.visx.sdk.util.targeting

import android.content.Context
import android.content.pm.PackageManager
import com.zendelia.visx.sdk.VisxAdSDKManager

class VISXAdTargeting {
    fun buildParams(manager: VisxAdSDKManager): HashMap<String, String> = hashMapOf(
        Request.platformKey to "visx_sdk_android",
        Request.sdkVersionKey to "4.1.2",
        Request.packageNameKey to getAppPackageName(manager.context),
        "ifa" to manager.preferredId,
        "targeting_key" to targetingKey
    )

    companion object {
        var instance: VISXAdTargeting? = null
        var targetingKey = ""

        @Throws(PackageManager.NameNotFoundException::class)
        fun getAppPackageName(context: Context): String = context.packageName
    }
}
