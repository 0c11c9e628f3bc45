/*
 * Tracking item tied to a playback offset in milliseconds. Events sort in ascending order of
 * offset. For example, 500 compared with 1500 gives -1000, so the 500 ms event comes first.
 * toString gives "offsetms: url" for logs.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;

import java.util.Locale;

/** Tracking event containing the relative timestamp information. */
public class TimedTrackingEvent extends BatchItem implements Comparable<TimedTrackingEvent> {

    private final int offsetMillis;

    public TimedTrackingEvent(@NonNull String url, int offsetMillis) {
        this(Kind.TRACKING_URL, url, offsetMillis);
    }

    public TimedTrackingEvent(@NonNull Kind kind,
                              @NonNull String dataOrUrl,
                              int offsetMillis) {
        super(kind, dataOrUrl);
        this.offsetMillis = offsetMillis;
    }

    @Override
    public int compareTo(@NonNull TimedTrackingEvent another) {
        return getOffsetMillis() - another.getOffsetMillis();
    }

    @Override
    public String toString() {
        // Locale.US keeps the number formatting the same whatever the device locale.
        Locale locale = Locale.US;
        Object[] args = new Object[2];
        args[0] = offsetMillis;
        args[1] = getUrl();
        return String.format(locale, "%dms: %s", args);
    }

    /**
     * The offset of the event in milliseconds.
     */
    public int getOffsetMillis() {
        return offsetMillis;
    }
}
