/*
 * Normalises optional text: null or blank input yields null, anything else is cut to its first 256
 * characters, so a 300-character value loses its last 44. Surrounding spaces are kept in the
 * result.
 */
package com.tappx.ads;

import androidx.annotation.Nullable;

public class StringUtils {

    private static final int MAX_LENGTH = 256;

    @Nullable
    public static String truncate(@Nullable String value) {
        return truncateTo(value, MAX_LENGTH);
    }

    @Nullable
    private static String truncateTo(@Nullable String value, int maxLength) {
        if ((value == null) || value.trim().isEmpty()) {
            return null;
        }
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

}
