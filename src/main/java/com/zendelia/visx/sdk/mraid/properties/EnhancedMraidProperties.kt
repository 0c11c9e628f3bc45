package com.zendelia.visx.sdk.mraid.properties

/**
 * Contains property classes for enhanced MRAID commands.
 */
class EnhancedMraidProperties : MraidProperties() {
    /**
     * Only one position exists; the string used for MRAID comes from toString.
     */
    enum class CloseButtonPosition {
        TOP_RIGHT;

        override fun toString(): String {
            return when (this) {
                // Lowercase hyphenated form, so TOP_RIGHT gives "top-right".
                TOP_RIGHT -> "top-right"
            }
        }

    }

    /**
     *
     * Maintains alert screen data for dialog boxes.
     *
     */
    class AlertData(val title: String, val message: String, val oKButtonLabel: String,
                             val cancelButtonLabel: String)
}
