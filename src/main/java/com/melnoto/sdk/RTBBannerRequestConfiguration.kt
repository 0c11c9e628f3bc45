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
}
