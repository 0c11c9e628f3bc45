package com.melnoto.sdk

/**
 * Configuration object used for requesting full screen ads.
 * @property placementId ad space identifier
 * @property bundleId bundle id that identifies your app in the RTB environment
 */
class RTBFullscreenRequestConfiguration(
    val placementId: Int, val bundleId: String
) {
    /**
     * Desired bid floor expressed in CPM.
     */
    var bidFloor: Float? = null

    /**
     * Device configuration identifier, sent as "devId"; null unless the caller sets it.
     */
    var deviceConfigIdentifier: String? = null

    /**
     * IAB restriction value, sent as "IABRestriction"; null unless the caller sets it.
     */
    var restrictions: String? = null

    /**
     * Extra request parameters; they replace built-in parameters of the same name.
     */
    var adParams: Map<String, String> = mapOf()
}
