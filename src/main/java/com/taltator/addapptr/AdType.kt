/*
 * Four constants, and their declaration order fixes ordinal() and the order of values().
 */
package com.taltator.addapptr

/** The kind of ad a placement serves. */
enum class AdType {
    BANNER, FULLSCREEN, REWARDED, NATIVE
}
