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
}
