/*
 * API_RAW is the only modifier defined.
 */
package com.zendelia.visx.sdk.util

/**
 * How the creative's size was decided; its name is reported as "actualSizeModifier".
 */
enum class CreativeSizeModifier {
    API_RAW
}
