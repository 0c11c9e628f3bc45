/*
 * Turns VAST time offset text into milliseconds.
 */
package com.zalnenor.android.min;

/**
 * Reads VAST time offsets.
 */
public final class TimeParser {
    /**
     * An offset given as "HH:MM:SS", "HH:MM:SS.mmm" or as a percentage "n%" of the duration, in
     * milliseconds.
     */
    public static long parse(String offset, long duration) throws NotVastException {
        final String text = offset.trim();
        try {
            if (text.endsWith("%")) {
                // Example: "50%" with a duration of 30000 gives 0.5 * 30000 = 15000; float math
                // can round large durations.
                return (long) (Float.parseFloat(text.substring(0, text.length() - 1)) / 100.0f * duration);
            }
            final String[] parts = text.split(":");
            // Anything but three parts, such as "02:03", is rejected.
            if (parts.length != 3) throw new NotVastException("invalid time offset: " + offset, null);
            // Example: "01:02:03.5" gives (3600 + 120) * 1000 + round(3500.0) = 3723500.
            return (Long.parseLong(parts[0]) * 3600L + Long.parseLong(parts[1]) * 60L) * 1000L
                    + Math.round(Double.parseDouble(parts[2]) * 1000.0);
        } catch (NumberFormatException e) {
            // A non-numeric part is wrapped so callers only handle NotVastException.
            throw new NotVastException("invalid time offset: " + offset, e);
        }
    }
}
