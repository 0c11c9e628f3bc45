package com.taltator.addapptr

/**
 * Options holder for AppNexus ads; every field is mutable and defaults to off, so an instance
 * built with no arguments changes nothing.
 */
class AppNexusOptions(
        /**
         * Controls automatic closing of interstitial ads in XX seconds after start of AD display.
         * Without this option set, interstitial ads will stay showing until user manually closes it.
         */
        var autoCloseTime: Int? = null,

        /**
         * Set this to true if your app supports native banner ads.
         */
        var supportNativeBanner: Boolean = false,

        /**
         * Set this to true if your app supports video banner ads.
         */
        var supportVideoBanner: Boolean = false
)
