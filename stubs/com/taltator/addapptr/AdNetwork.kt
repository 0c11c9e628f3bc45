// Stands in for the AATKit core's AdNetwork enum: the networks the built code names.
package com.taltator.addapptr

enum class AdNetwork {
    AMAZONHB, APPNEXUS, BLUESTACK, FACEBOOK, FEEDAD, GRAVITERTB, INMOBI, OGURY, SMARTAD, SMARTADSERVERDIRECT, TEADS, YOC
}
