package geo

import android.location.Address
import android.location.Geocoder
import com.melnoto.sdk.internal.datamodel.requestmodels.helpers.RTBGeoHelper

/**
 * An adapter used to sync the callback-based [Geocoder.GeocodeListener]
 * with the method used in this app.
 *
 * @param finishedCallback The previous method and listener to send
 * the address result once it has been received from the callback.
 */
class GeocodeCallbackAdapter(
    private val finishedCallback: (Address?) -> Unit
) : Geocoder.GeocodeListener {

    override fun onGeocode(found: MutableList<Address>) {
        // The callback runs exactly once per result: with the first address when the list has any,
        // otherwise with null.
        if (found.size > 0) {
            // If there is at least one address, the first one is stored
            // and passed on
            val address = found[0]
            // Stored before the callback runs, so code reached from the callback already sees this
            // address.
            RTBGeoHelper.lastAddress = address
            finishedCallback.invoke(address)
        } else {
            finishedCallback.invoke(null)
        }
    }

}
