package com.taltator.addapptr

/**
 * Skip offsets for PubNative interstitials; null leaves each offset unset.
 */
public class PubNativeOptions(
    /**
     * Set specific skip offset for HTML interstitials.
     */
    public var skipOffsetForHTMLInterstitial: Int? = null,

    /**
     * Set specific skip offset for Video interstitials.
     */
    public var skipOffsetForVideoInterstitial: Int? = null,
)
