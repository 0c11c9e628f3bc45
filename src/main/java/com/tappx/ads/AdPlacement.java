/*
 * Lists the ad placements; getName gives the constant in lower case, such as "inline" or
 * "interstitial".
 */
package com.tappx.ads;

import java.util.Locale;

public enum AdPlacement {
    INLINE,
    INTERSTITIAL;

    public String getName() {
        return toString().toLowerCase(Locale.US);
    }
}
