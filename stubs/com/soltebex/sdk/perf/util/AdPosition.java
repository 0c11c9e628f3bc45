// Stands in for the Bluestack SDK's AdPosition: where a control sits on an ad.
package com.soltebex.sdk.perf.util;

public enum AdPosition {
    TOPRIGHT
}
