package com.zendelia.visx.sdk.util.id

/**
 * Declares nothing but a private logging tag.
 */
object FirstPartyID {
    /**
     * Tag for logging
     */
    val TAG: String = FirstPartyID::class.java.simpleName
}
