/*
 * Address callback that accepts any result, including null, and ignores it.
 */
package geo

import android.location.Address

object NoOpAddressCallback : (Address?) -> Unit {

    override fun invoke(address: Address?) {
        // No-op
    }
}
