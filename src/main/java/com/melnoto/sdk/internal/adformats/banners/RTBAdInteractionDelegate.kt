/*
 * Declares the single callback that an ad view uses to report a click to its host.
 */
package com.melnoto.sdk.internal.adformats.banners

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
interface RTBAdInteractionDelegate {
    fun didClick()
}
