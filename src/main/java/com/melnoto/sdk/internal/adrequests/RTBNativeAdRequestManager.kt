/*
 * A native-ad subclass of the shared request manager, which inherits its delegate and its request
 * path.
 */
package com.melnoto.sdk.internal.adrequests

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class RTBNativeAdRequestManager : RTBAdRequestManager() {
    fun requestNative() {
    }
}
