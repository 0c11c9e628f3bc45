package com.zalnenor.android.min;

import text.ByteStringConverter;

public final class StringHelper {
    /**
     * Delegates entirely to ByteStringConverter.join.
     */
    public static String joinWith(String str, String str2) {
        return ByteStringConverter.join(str, str2);
    }
}
