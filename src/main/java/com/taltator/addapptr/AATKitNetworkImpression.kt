/*
 * Holds an impression's price with its currency code and precision type.
 */
package com.taltator.addapptr

data class AATKitNetworkImpression(
    val price: Double,
    val currencyCode: String,
    val precisionType: ImpressionPricePrecisionType
)
