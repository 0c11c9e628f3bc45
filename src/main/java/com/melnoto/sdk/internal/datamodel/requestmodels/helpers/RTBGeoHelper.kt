/*
 * Supplies location data for requests: latitude, longitude, accuracy and a reverse-geocoded
 * address, all taken from the device's last known location. init must run first to store a weak
 * reference to the application context and the LocationManager. Every read of latitude, longitude,
 * accuracy or the address re-runs the private location getter, which checks the SDK switch, the
 * granted permissions and the enabled providers. getAddress caches the first address it resolves
 * in lastAddress and answers every caller through a callback, with null when nothing could be
 * resolved.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.annotation.RestrictTo
import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.internal.datamodel.requestmodels.RTBGeotype
import com.melnoto.sdk.internal.helpers.RTBLogger
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object RTBGeoHelper {
    /**
     * Reported as GPS whichever provider actually supplied the fix.
     */
    internal val geoType: RTBGeotype
        get() = RTBGeotype.GPS
    private var locationManager: LocationManager? = null
    /**
     * The weak reference avoids holding the context strongly. A null get() makes both permission
     * checks fail, so no location is read.
     */
    private lateinit var applicationContext: WeakReference<Context>
    /**
     * Returns null when geo use is switched off, when init has not run, when no permission is
     * granted, or when the chosen provider is disabled or has no last fix. Because locationManager
     * is checked before the context is touched, the lateinit field is always set by the time it is
     * read.
     */
    private val location: Location?
        get() {
            if (!RTBSDKManager.useGeoLocation) {
                if (RTBLogger.isLoggable(Log.VERBOSE)) {
                    RTBLogger.v(
                        RTBGeoHelper::class.java,
                        "Geo tracking disabled."
                    )
                }
                return null
            }
            val locationManager = locationManager
            if (locationManager == null) {
                if (RTBLogger.isLoggable(Log.ERROR)) {
                    RTBLogger.e("LocationUtils", "Location Manager not initialized")
                }
                return null
            }
            var location: Location? = null
            try {
                // Checking whether the user granted us the permissions for accessing fine and/or
                // coarse location (fine access implies coarse access):
                var hasFine = false
                var hasCoarse = false
                if (PackageManager.PERMISSION_GRANTED == applicationContext.get()
                        ?.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    hasFine = true
                    hasCoarse = true
                } else if (PackageManager.PERMISSION_GRANTED == applicationContext.get()
                        ?.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    hasCoarse = true
                }

                // Pick the most accurate provider we have access:
                if (hasFine && locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    if (RTBLogger.isLoggable(Log.VERBOSE)) {
                        RTBLogger.v(
                            RTBGeoHelper::class.java,
                            "Accessing fine location."
                        )
                    }
                    location = locationManager.getLastKnownLocation(
                        LocationManager.PASSIVE_PROVIDER
                    )
                } else if (hasCoarse && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    if (RTBLogger.isLoggable(Log.VERBOSE)) {
                        RTBLogger.v(
                            RTBGeoHelper::class.java,
                            "Accessing coarse location."
                        )
                    }
                    location = locationManager.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    )
                } else {
                    if (RTBLogger.isLoggable(Log.VERBOSE)) {
                        RTBLogger.v(
                            RTBGeoHelper::class.java,
                            "No location permissions granted."
                        )
                    }
                }

                // Security exceptions caused by missing permissions are logged and swallowed:
            } catch (e: SecurityException) {
                if (RTBLogger.isLoggable(Log.ERROR)) {
                    RTBLogger.e("LocationUtils", "Error obtaining location: " + e.message)
                }
                if (RTBLogger.isLoggable(Log.VERBOSE)) {
                    RTBLogger.v(
                        RTBGeoHelper::class.java,
                        "Failed to obtain location."
                    )
                }
            }
            return location
        }
    /**
     * Yields 0f when no location is available, so callers cannot tell "unknown" apart from a
     * reported accuracy of zero.
     */
    val accuracy: Float
        get() {
            val location = location
            return location?.accuracy ?: 0f
        }
    /**
     * Set by getAddress after the first successful geocode. Later getAddress calls return it
     * without querying the location again.
     */
    internal var lastAddress: Address? = null

    /**
     * The callback gets the cached address, a newly geocoded one, or null when there is no
     * location, no context, no geocoder result or a geocoder error. On releases below API 33 the
     * geocoder call runs synchronously on the caller's thread and may throw IOException, which
     * reaches the caller.
     */
    @Throws(IOException::class)
    fun getAddress(finishedCallback: Function1<Address?, Unit> = {}) {
        if (lastAddress != null) finishedCallback.invoke(lastAddress)
        else {
            val currentLocation = location
            if (currentLocation != null) {
                val context = applicationContext.get()
                if (context != null) {
                    // API 33 and above use the listener overload, so the callback may run later
                    // and on another thread. The result is cached before it is delivered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Geocoder(context, Locale.getDefault()).getFromLocation(
                            currentLocation.latitude,
                            currentLocation.longitude,
                            1,
                            object : Geocoder.GeocodeListener {
                                override fun onGeocode(addressList: MutableList<Address>) {
                                    // Only the first address is used, because the request asks for
                                    // at most one result.
                                    if (addressList.size > 0) {
                                        lastAddress = addressList[0]
                                        finishedCallback.invoke(lastAddress!!)
                                    } else {
                                        finishedCallback.invoke(null)
                                    }
                                }

                                override fun onError(errorMessage: String?) {
                                    finishedCallback.invoke(null)
                                }
                            }
                        )
                    } else {
                        val addressList = Geocoder(context, Locale.getDefault()).getFromLocation(
                            currentLocation.latitude,
                            currentLocation.longitude,
                            1
                        )
                        // The older synchronous overload may return null or an empty list. Both
                        // cases lead to a null callback.
                        if (addressList != null && addressList.size > 0) {
                            lastAddress = addressList[0]
                            finishedCallback.invoke(lastAddress!!)
                        } else {
                            finishedCallback.invoke(null)
                        }
                    }
                } else {
                    finishedCallback.invoke(null)
                }
            } else {
                finishedCallback.invoke(null)
            }
        }
    }

    /**
     * Each access queries the location again, so latitude and longitude read one after the other
     * can come from different fixes.
     */
    val latitude: Float?
        get() {
            val location = location
            return location?.latitude?.toFloat()
        }
    val longitude: Float?
        get() {
            val location = location
            return location?.longitude?.toFloat()
        }

    /**
     * Must be called before any location property is read. Calling it again replaces both the
     * stored context and the manager.
     */
    fun init(context: Context) {
        applicationContext = WeakReference(context.applicationContext)
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
}
