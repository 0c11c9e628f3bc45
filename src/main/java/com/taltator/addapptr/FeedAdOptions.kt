package com.taltator.addapptr

/**
 * Options for Feed Ad placements; a null shutterColor leaves the shutter color unset, and the
 * spinner stays on unless disabled.
 */
public class FeedAdOptions(
        /**
         * Sets the color of the Shutter overlay on Feed Ad.
         */
        public var shutterColor: Int? = null,

        /**
         * Allows disabling spinner being shown on Feed Ad placement when waiting for the ad.
         */
        public var disableSpinner: Boolean = false,
)
