/*
 * Turns a string into an uppercase hexadecimal digest: hexDigest hashes its UTF-8 bytes with the
 * named algorithm, and the three wrappers fix that algorithm.
 */
package it.midanix.enigmisticacruciverba.enigmisticakit.util

import java.security.MessageDigest

/**
 * Digest esadecimale maiuscolo di {@code input} con {@code algorithm}.
 */
fun hexDigest(algorithm: String, input: String): String {
    val digest = MessageDigest.getInstance(algorithm).digest(input.toByteArray())
    val sb = StringBuilder(digest.size * 2)
    val hex = "0123456789ABCDEF"
    for (b in digest) {
        // The mask undoes sign extension: byte 0xAB is -85, -85 shr 4 is -6, and -6 and 0x0f is
        // 10, giving 'A'; the low nibble 11 gives 'B'.
        sb.append(hex[(b.toInt() shr 4) and 0x0f])
        sb.append(hex[b.toInt() and 0x0f])
    }
    return sb.toString()
}

fun sha1(input: String): String = hexDigest("SHA-1", input)
fun sha256(input: String): String = hexDigest("SHA-256", input)
fun sha512(input: String): String = hexDigest("SHA-512", input)
