/*
 * ANDROID_VIEW is the only toolkit value defined.
 */
package com.zendelia.visx.sdk.util.ad

/**
 * The UI toolkit hosting the ad.
 */
enum class Platform {
    ANDROID_VIEW
}
