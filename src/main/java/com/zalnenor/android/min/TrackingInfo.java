/*
 * Contract for a tracking value paired with a boolean flag.
 */
package com.zalnenor.android.min;

/**
 * A tracking value with a flag.
 */
public interface TrackingInfo {
    String getValue();

    boolean isFlag();
}
