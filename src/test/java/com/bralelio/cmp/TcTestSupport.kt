/*
 * Test helpers shared by the SDK tests. Bits writes TC segments field by field, tcCore and
 * tcPublisher build fixed core and publisher segments whose decoded values the tests assert, and
 * resetCmpSingletons clears static SDK state between tests.
 */
package com.bralelio.cmp

import java.util.Base64

/** Writes a TC string segment bit by bit and encodes it as base64url. */
class Bits {
    private val bits = StringBuilder()
    /**
     * Writes the low length bits of value, most significant first, and drops higher bits, so
     * int(5, 3) gives "101".
     */
    fun int(value: Long, length: Int) = apply { for (i in length - 1 downTo 0) bits.append((value shr i) and 1L) }
    fun int(value: Int, length: Int) = int(value.toLong(), length)
    fun bits(s: String) = apply { bits.append(s) }
    /**
     * Each letter is written as its offset from 'A' in six bits, so "IT" becomes 8 then 19.
     */
    fun str2(s: String) = int(s[0] - 'A', 6).int(s[1] - 'A', 6)
    fun encode(): String {
        // Pads with zeros to whole bytes, then packs each group of eight bits into one byte.
        while (bits.length % 8 != 0) bits.append('0')
        val bytes = ByteArray(bits.length / 8) { bits.substring(it * 8, it * 8 + 8).toInt(2).toByte() }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}

/**
 * A core segment: vendor consents {1, 3, 5} as a bit field unless [vendors] writes them otherwise,
 * legitimate interests {2, 4, 5, 6} as ranges, one publisher restriction (purpose 2, require
 * consent, vendors 1..3).
 */
fun tcCore(version: Int = 2, vendors: Bits.() -> Unit = { int(5, 16).bits("0").bits("10101") }): String = Bits()
    .int(version, 6).int(16_000_000_000L, 36).int(16_000_000_120L, 36)
    .int(300, 12).int(7, 12).int(1, 6).str2("IT").int(150, 12).int(4, 6)
    .bits("1").bits("0").bits("010000000000")
    .bits("101" + "0".repeat(21)).bits("01" + "0".repeat(22))
    .bits("1").str2("IT")
    .apply(vendors)
    .int(10, 16).bits("1").int(2, 12).bits("0").int(2, 16).bits("1").int(4, 16).int(6, 16)
    .int(1, 12).int(2, 6).int(1, 2).int(1, 12).bits("1").int(1, 16).int(3, 16)
    .encode()

/** A publisher TC segment: purposes {1, 2} consented, {3} by legitimate interest, custom purposes 1 and 2. */
fun tcPublisher(): String = Bits().int(3, 3)
    .bits("11" + "0".repeat(22)).bits("001" + "0".repeat(21)).int(2, 6).bits("10").bits("01")
    .encode()

/** Forgets the SDK's singletons, which keep the previous test's application context. */
fun resetCmpSingletons() {
    for ((type, name) in listOf(CMPSdk::class.java to "instance", CMPStorage::class.java to "INSTANCE")) {
        // isAccessible is set so the write works whatever the field's visibility, and the null
        // receiver addresses the static field.
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
