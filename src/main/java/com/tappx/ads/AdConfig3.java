/*
 * Holds shared ad constants and string helpers: a default background colour, a request timeout, a
 * cache lifetime, a default duration, and minimum, maximum and default bounds for several
 * timeouts. Every time value is computed once in a static initialiser from a TimeUnit conversion,
 * so callers always read milliseconds and never convert units themselves. The string methods each
 * pass a fixed encoded literal through StringDecoder.
 */
package com.tappx.ads;

import android.graphics.Color;

import java.util.concurrent.TimeUnit;

public class AdConfig3 {
    /**
     * Parsed as ARGB, so the leading AA byte (170 of 255) makes the black background partly
     * transparent.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#AA000000");
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);
    public static final long CACHE_DURATION_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Cast to int because TimeUnit returns a long; 12 seconds gives 12000, well inside int range.
     */
    public static final int DEFAULT_DURATION_MS = (int) TimeUnit.SECONDS.toMillis(12);

    /**
     * Each timeout slot has a min/max pair: the first three allow 3000 to 30000 ms, and the last
     * three allow 20000 to 300000 ms with a 60000 ms default. These are plain values and clamp
     * nothing on their own.
     */
    public static class Timeouts {
        public static final long FIRST_MIN_MS = TimeUnit.SECONDS.toMillis(3);
        public static final long FIRST_MAX_MS = TimeUnit.SECONDS.toMillis(30);
        public static final long SECOND_MIN_MS = TimeUnit.SECONDS.toMillis(3);
        public static final long SECOND_MAX_MS = TimeUnit.SECONDS.toMillis(30);
        public static final long THIRD_MIN_MS = TimeUnit.SECONDS.toMillis(3);
        public static final long THIRD_MAX_MS = TimeUnit.SECONDS.toMillis(30);
        public static final long FOURTH_MIN_MS = TimeUnit.SECONDS.toMillis(20);
        public static final long FOURTH_MAX_MS = TimeUnit.SECONDS.toMillis(300);
        public static final long FOURTH_DEFAULT_MS = TimeUnit.SECONDS.toMillis(60);
        public static final long FIFTH_MIN_MS = TimeUnit.SECONDS.toMillis(20);
        public static final long FIFTH_MAX_MS = TimeUnit.SECONDS.toMillis(300);
        public static final long FIFTH_DEFAULT_MS = TimeUnit.SECONDS.toMillis(60);
        public static final long SIXTH_MIN_MS = TimeUnit.SECONDS.toMillis(20);
        public static final long SIXTH_MAX_MS = TimeUnit.SECONDS.toMillis(300);
        public static final long SIXTH_DEFAULT_MS = TimeUnit.SECONDS.toMillis(60);
        // Upper bound for a DelayTimer schedule
        public static final long MAX_TIMER_MS = TimeUnit.SECONDS.toMillis(60);
    }

    public static String getFirstString() {
        return StringDecoder.decode("L6AMiu9M3Gzzgb1DcC9zrDR9fhKqyqubFhk/uJfuERU");
    }

    public static String getSecondString() {
        return StringDecoder.decode("1YOY5Rt0XsvTgffyYERBs4OZnMp++K/Jm0S7KmQTqYs");
    }

    public static String getThirdString() {
        return StringDecoder.decode("1YOY5Rt0XsvTgffyYERBs/9Q8P9JjeY56Zh7AIAZRFWxPR/PBPbq9Y+kQ6cgMGag");
    }

    public static String getFourthString() {
        return StringDecoder.decode("J2+md0qp82FLvsRk4PIP3g");
    }

    public static String getFifthString() {
        return StringDecoder.decode("syvFyRTjmbidu/AgD0s++g");
    }

    /**
     * Decodes a template and replaces only the first "%%ENDPOINT%%" marker with the argument.
     * replaceFirst treats the marker as a regex and the argument as a replacement string, so any
     * '$' or '\' in endpoint is interpreted, not copied. A template without the marker comes back
     * unchanged.
     */
    public static String buildEndpoint(String endpoint) {
        return StringDecoder.decode("oWw3bXAMXvfno7kJU1dfWX6XbGBXwmrLEKmluwLAF38iQKptCHqHCNH/PrnLk/My").replaceFirst("%%ENDPOINT%%", endpoint);
    }
}
