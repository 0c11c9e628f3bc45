package com.zendelia.visx.sdk.mraid.properties

/**
 * Contains property classes for basic MRAID commands.
 *
 */
open class MraidProperties {
    /**
     * Width and height are constructor arguments only and are not stored; useCustomClose is the
     * only readable value.
     */
    class ExpandProperties(width: Int, height : Int, val useCustomClose : Boolean)
    class ResizeProperties(val width : Int, val height : Int, val offsetX : Int, val offsetY : Int)
    /**
     * value is the MRAID state name that toString returns, for example "hidden" for HIDDEN.
     */
    enum class State(val value: String) {
        LOADING("loading"),
        DEFAULT("default"),
        EXPANDED("expanded"),
        RESIZED("resized"),
        HIDDEN("hidden");

        /*
        * Returns the MRAID name of the state.
        */
        override fun toString(): String {
            return value
        }

    }
}
