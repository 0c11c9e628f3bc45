/*
 * Copies the first of the given sizes into the SDK manager as both the web view and the publisher
 * dimensions, and sets an inline placement. Later sizes are ignored, and an empty array throws.
 */
package com.zendelia.visx.sdk.util.ad

import android.util.Size
import com.zendelia.visx.sdk.VisxAdSDKManager

object AdSizeHandler {
    @JvmStatic
    fun applyAdSize(visxAdSDKManager: VisxAdSDKManager, sizes: Array<Size>) {
        visxAdSDKManager.webViewWidth = sizes[0].width
        visxAdSDKManager.webViewHeight = sizes[0].height
        visxAdSDKManager.publisherWidth = sizes[0].width
        visxAdSDKManager.publisherHeight = sizes[0].height
        visxAdSDKManager.placementType = PlacementType.INLINE
    }
}
