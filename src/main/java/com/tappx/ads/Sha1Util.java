/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns 40 lowercase hex characters. It returns an
 * empty string if hashing fails, including when the source is null.
 */
package com.tappx.ads;

import java.security.MessageDigest;
import java.util.Locale;

public abstract class Sha1Util {

    public static String sha1Hex(String source) {
        StringBuilder hashBuilder = new StringBuilder();
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-1");
            byte[] bytes = source.getBytes("UTF-8");
            digester.update(bytes, 0, bytes.length);
            byte[] digest = digester.digest();
            for (byte digestByte : digest) {
                // For a byte, %02X yields two unsigned hex digits; for example, -1 gives "FF". The
                // result is lowercased after the loop.
                hashBuilder.append(String.format("%02X", digestByte));
            }
            return hashBuilder.toString().toLowerCase(Locale.US);
        } catch (Exception e) {
            return "";
        }
    }
}
