/*
 * Exposes a single static join of two strings that delegates to ByteStringConverter.join.
 */
package com.zalnenor.android.min;

import com.zalnenor.android.min.ByteStringConverter;

public final class StringHelper {
    public static String joinWith(String str, String str2) {
        return ByteStringConverter.join(str, str2);
    }
}
