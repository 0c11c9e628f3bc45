package com.melnoto.sdk

import com.melnoto.sdk.internal.helpers.RTBLogger

/**
 * RTBSDKManager is the entry point of the SDK. It holds global config data.
 */
object RTBSDKManager {

    /**
     * Sdk version string
     */
    val sdkVersion: String
        get() = "1.0.1"

    /**
     * Determines how verbose the SDK logs would be.
     */
    var logLevel: Int = 4
    set(value) {
        // Stored first, then forwarded, so the logger and this property always hold the same level
        // after a set.
        field = value
        RTBLogger.setUserSetLogLevel(value)
    }

    /**
     * Whether GDPR applies
     */
    var isGDPRApplies: Boolean = true

    /**
     * Test mode, useful for tests
     */
    var testModeEnabled: Boolean? = false

    /**
     * Paid status for COPPA compliance
     */
    var isPaid: Boolean? = null

    /**
     * Child directed status for COPPA compliance
     */
    var isChildDirected: Boolean? = null

    /**
     * Whether to use the current device location when issuing a request.
     */
    var useGeoLocation = false

    /**
     * Address of the RTB ad server that requests go to.
     */
    var adServerUrl = "https://node1-rtb.adserver.example/"
}
