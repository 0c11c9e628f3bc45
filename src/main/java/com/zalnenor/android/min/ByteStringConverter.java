/*
 * Static string helpers for ByteString data.
 */
package com.zalnenor.android.min;

import com.google.protobuf.ByteString;

/**
 * String helpers of the SDK's messages.
 */
public final class ByteStringConverter {
    /**
     * The text of value, once checked is found to be valid UTF-8.
     */
    public static String toUtf8(ByteString checked, ByteString value) {
        // Only checked is validated; value is then decoded with toStringUtf8.
        if (!checked.isValidUtf8()) throw new IllegalArgumentException("Byte string is not UTF-8.");
        return value.toStringUtf8();
    }

    public static String join(String str, String str2) {
        // Plain concatenation, where a null argument becomes the text "null".
        return str + str2;
    }
}
