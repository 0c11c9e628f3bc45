// Stands in for the AATKit core's BannerSize enum: the sizes (in dp) the built banner adapter maps.
package com.taltator.addapptr

enum class BannerSize(val width: Int, val height: Int) {
    Banner320x50(320, 50), Banner320x53(320, 53), Banner300x250(300, 250), Banner768x90(768, 90)
}
