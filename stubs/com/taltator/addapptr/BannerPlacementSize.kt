// Stands in for the AATKit core's BannerPlacementSize enum: the sticky banner size the app asks for.
package com.taltator.addapptr

enum class BannerPlacementSize(val bannerSize: BannerSize) {
    Banner320x53(BannerSize.Banner320x53)
}
