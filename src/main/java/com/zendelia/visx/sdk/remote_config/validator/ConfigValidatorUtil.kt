package com.zendelia.visx.sdk.remote_config.validator

object ConfigValidatorUtil {

    fun parseBoolean(value: String?): Boolean = value == "true" || value == "1"

    /**
     * Notes a remote entry that has no counterpart in the SDK's configuration.
     */
    fun missingEquivalentItemInConfiguration() {
        android.util.Log.w("VISX_SDK --->", "RemoteConfig -> entry without equivalent item in configuration")
    }

    fun log() = missingEquivalentItemInConfiguration()

    /**
     * Every call throws, so each matching parameter in checkDeliveryParameters ends that call.
     */
    fun validate() {
        // the value to check is never set, so validation ends in a NullPointerException
        val value: String? = null
        value!! == "true"
    }
}
