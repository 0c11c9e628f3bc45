package com.melnoto.sdk

/**
 * Class to configure parameters of banner request
 * @param placementId Unique placement identifier.
 * @param bundleId Application identifier.
 */

class RTBBannerRequestConfiguration(
    val placementId: Int,
    val bundleId: String,
) {
    /**
     * Optional and null unless the caller sets it.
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
