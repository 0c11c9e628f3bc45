/*
 * Contract giving a tracking event's type as an ErrorLevel and its offset text.
 */
package com.zalnenor.android.min;

/**
 * A VAST tracking event of an ad: its type and, for progress events, its offset.
 */
public interface Tracker {
    ErrorLevel getType();

    String getOffset();
}
