/*
 * Holds a process-wide child-directed flag and a fixed set of ad networks, and tells callers to
 * skip a network only while the flag is on and the network is in that set.
 */
package com.taltator.addapptr.internal.module

import androidx.annotation.RestrictTo
import com.taltator.addapptr.AdNetwork

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object ChildNetworkStopList {

    var isChildDirected = false
        private set

    private val stopSet = setOf(
            AdNetwork.AMAZONHB,
            AdNetwork.APPNEXUS,
            AdNetwork.BLUESTACK,
            AdNetwork.FACEBOOK,
            AdNetwork.FEEDAD,
            AdNetwork.INMOBI,
            AdNetwork.OGURY,
                AdNetwork.SMARTAD,
                AdNetwork.SMARTADSERVERDIRECT,
            AdNetwork.YOC,
            AdNetwork.TEADS
    )

    fun shouldSkipNetwork(network: AdNetwork): Boolean {
        // With the flag off, no network is skipped, even one listed in the set.
        return isChildDirected && stopSet.contains(network)
    }

    fun setIsChildDirected(isChildDirected: Boolean) {
        this.isChildDirected = isChildDirected
    }
}
