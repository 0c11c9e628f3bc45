package com.zendelia.visx.sdk.util

import android.location.Location
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * provides the location information
 */
object LocationHelper {

    /**
     * -999.9 marks latitude and longitude as unset until a location arrives.
     */
    var hasLocation: Boolean = false
    var accuracy: Float = 0.toFloat()
    var latitude: Double = -999.9
    var longitude: Double = -999.9
    var secondsSinceFix: Long = 0
    var provider: String? = ""


    /**
     * Updates the stored values from the given location.
     */
    fun updateLocation(l: Location) {
        latitude = l.latitude
        longitude = l.longitude
        provider = l.provider
        accuracy = l.accuracy
        val timeMilliSeconds = l.time
        val date = Date(timeMilliSeconds)
        // The fix age is whole seconds between the location time and now, truncated toward
        // zero.
        secondsSinceFix =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - date.getTime())
    }

}
