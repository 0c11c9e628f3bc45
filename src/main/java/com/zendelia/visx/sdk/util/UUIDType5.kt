/*
 * Derives deterministic name-based UUIDs of version 5: a namespace UUID and a name string are
 * hashed together with SHA-1, and the digest is reshaped into a UUID, so the same pair always
 * yields the same value. A fixed default namespace and a pattern for recognising UUID text are
 * exposed alongside for callers.
 */
package com.zendelia.visx.sdk.util

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern

object UUIDType5 {
    private const val version = 5

    @JvmField
    val uuidPattern: Pattern
    @JvmField
    val UTF8: Charset
    @JvmField
    val defaultNamespace: UUID

    init {
        // Accepts the 8-4-4-4-12 hex form in upper or lower case, optionally wrapped in braces;
        // the opening and closing brace are each optional on their own.
        uuidPattern = Pattern.compile(
                "^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$")
        UTF8 = StandardCharsets.UTF_8
        defaultNamespace = UUID.fromString("fc78ff86-5260-4ffa-9f29-4f3ce784d5bb")
    }

    @JvmStatic
    fun  nameUuidFromNamespace(namespace: UUID, name: String): UUID {
        val nameContent = name.toByteArray(UTF8)
        val md: MessageDigest
        try {
            md = MessageDigest.getInstance("SHA-1")
        } catch (nsae: NoSuchAlgorithmException) {
            throw InternalError("SHA-1 not supported")
        }

        // The namespace is fed to the digest as 16 big-endian bytes: for i = 0 the shift is 56, so
        // the top byte of the most significant half comes first.
        val message = ByteArray(16)
        var mostSigBits = namespace.getMostSignificantBits()
        var leastSigBits = namespace.getLeastSignificantBits()
        var i: Int
        i = 0
        while (i < 8) {
            message[i] = ((mostSigBits ushr 8 * (7 - i) and 255.toLong())).toByte()
            ++i
        }
        i = 8
        while (i < 16) {
            message[i] = ((leastSigBits ushr 8 * (15 - i) and 255.toLong())).toByte()
            ++i
        }

        md.update(message)
        Objects.requireNonNull(nameContent, "name is null")
        md.update(nameContent)

        val sha1Bytes = md.digest()
        // Only the first 16 of the 20 digest bytes are used. Here the high nibble of byte 6 is
        // replaced by the version, so 0xA3 becomes 0x53.
        sha1Bytes[6] = ((sha1Bytes[6].toInt() and 15
                or (version shl 4))).toByte()
        sha1Bytes[8] = ((sha1Bytes[8].toInt() and 63 or 128)).toByte() // force IETF variant

        mostSigBits = 0
        leastSigBits = 0
        i = 0
        while (i < 8) {
            mostSigBits = mostSigBits shl 8 or (sha1Bytes[i].toLong() and 255
                    )
            ++i
        }
        i = 8
        while (i < 16) {
            leastSigBits = leastSigBits shl 8 or (sha1Bytes[i].toLong() and 255
                    )
            ++i
        }

        return UUID(mostSigBits, leastSigBits)
    }
}
