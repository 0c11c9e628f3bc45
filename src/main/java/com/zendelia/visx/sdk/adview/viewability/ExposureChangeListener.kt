/*
 * Callback that receives a new exposure value as a Double.
 */
package com.zendelia.visx.sdk.adview.viewability

interface ExposureChangeListener {
    fun onExposureChanged(exposure: Double)
}
