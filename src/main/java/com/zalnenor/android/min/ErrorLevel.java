/*
 * The constant names are lower camel case, so name() gives the event string directly.
 */
package com.zalnenor.android.min;

/**
 * VAST tracking event types.
 */
public enum ErrorLevel {
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    progress,
    timeSpentViewing
}
