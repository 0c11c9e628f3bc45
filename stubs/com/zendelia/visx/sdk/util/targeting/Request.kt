// Stand-in for the ad server's request protocol of the visx SDK: the parameter names and the
// server address, which is a setting (tests point it at a local server).
package com.zendelia.visx.sdk.util.targeting

object Request {
    @JvmField var adServerUrl = "https://ad.sdk-host.example/ad"
    const val adUnitKey = "auid"
    const val auidKey = "auid"
    const val platformKey = "platform"
    const val sdkVersionKey = "sdk_version"
    const val packageNameKey = "app_package"
}
