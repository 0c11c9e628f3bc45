package com.taltator.addapptr

/** How precise the price of an [AATKitNetworkImpression] is; no built code names a constant yet. */
enum class ImpressionPricePrecisionType
