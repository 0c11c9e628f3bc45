/*
 * Holds only the TAG string naming the manual understitial mode, in which the host app reports
 * scroll values.
 */
package com.zendelia.visx.sdk.adview.effect

/**
 * Marks the manual understitial mode where the host app reports the scroll values
 * (VisxAdSDKManager.setViewValues moves the ad view).
 */
class ManualUnderstitialHandlerCrossPlatform {
    companion object {
        const val TAG = "ManualUnderstitialHandlerCrossPlatform"
    }
}
