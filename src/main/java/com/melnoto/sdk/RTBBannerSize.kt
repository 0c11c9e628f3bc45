package com.melnoto.sdk

/**
 * Class describing available banner frames. Use present ones or create one with your own size.
 * @param width Banner width in dp.
 * @param height Banner height in dp.
 */
class RTBBannerSize(val width: Int, val height: Int) {

    companion object {
        /**
         * Preset sizes in dp; the view converts them to pixels.
         */
        val banner320x50   = RTBBannerSize(width = 320, height = 50)
        val banner300x250  = RTBBannerSize(width = 300, height = 250)
        val banner728x90   = RTBBannerSize(width = 728, height = 90)

        /**
         * Maps 0, 1 and 2 to the preset sizes; any other id throws IllegalAccessException.
         */
        fun fromParams(id: Int): RTBBannerSize {
            when (id) {
                0 -> return banner320x50
                1 -> return banner300x250
                2 -> return banner728x90
            }

            throw IllegalAccessException("Unsupported banner size")
        }
    }
}
