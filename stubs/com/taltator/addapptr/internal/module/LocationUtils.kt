// Stands in for the AATKit core's internal.module.LocationUtils: geo tracking stays off.
package com.taltator.addapptr.internal.module

object LocationUtils {
    val isGeoTrackingEnabled = false
}
