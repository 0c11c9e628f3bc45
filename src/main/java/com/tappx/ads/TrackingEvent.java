/*
 * Names the playback and interaction events an ad can report.
 */
package com.tappx.ads;

public enum TrackingEvent {
    SKIPPED,
    ERROR,
    AD_CLICK,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETE
}
