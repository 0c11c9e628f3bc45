/*
 * Throttles collapsible banner requests: loading is allowed only when options exist and more than
 * minDelayInSeconds have passed since didRequestCollapsibleBanner last stamped the time, so the
 * first check passes.
 */
package com.taltator.addapptr.internal

import com.taltator.addapptr.CollapsibleBannerOptions

internal class AdCollapsableBannerLoader(val options: CollapsibleBannerOptions?) {

    private var lastRequestTimeStamp: Long = 0L
    val position: CollapsibleBannerOptions.CollapsiblePosition? = options?.position

    fun canLoadCollapsibleBanner(): Boolean =
        options?.let { (System.currentTimeMillis() - lastRequestTimeStamp) > it.minDelayInSeconds * 1000 } ?: false

    fun didRequestCollapsibleBanner() {
        lastRequestTimeStamp = System.currentTimeMillis()
    }

}
