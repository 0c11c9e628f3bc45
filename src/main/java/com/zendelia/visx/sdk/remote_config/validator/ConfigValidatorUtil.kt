package com.zendelia.visx.sdk.remote_config.validator

object ConfigValidatorUtil {

    /**
     * Every call throws, so each matching parameter in checkDeliveryParameters ends that call.
     */
    fun validate() {
        // the value to check is never set, so validation ends in a NullPointerException
        val value: String? = null
        value!! == "true"
    }
}
