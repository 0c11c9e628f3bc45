package com.taltator.addapptr

/**
 * The default delay of 0 means the collapsed banner may show at once; JvmOverloads gives Java
 * callers a position-only constructor.
 */
class CollapsibleBannerOptions @JvmOverloads constructor(
        val position: CollapsiblePosition,
        /**
         * Minimum number of seconds that need to pass before the collapsed version
         * of the banner can be shown.
         */
        val minDelayInSeconds: Int = 0
) {
    /**
     * Each position carries the lowercase string form in value, for example BOTTOM maps to
     * "bottom".
     */
    enum class CollapsiblePosition(val value: String) {
        TOP("top"),
        BOTTOM("bottom");
    }
}
