/*
 * Small helpers for building bit strings from integer sets, editing preferences in a block, and
 * converting Boolean to Int.
 */
package com.bralelio.cmp.util

import android.content.SharedPreferences

/**
 * Position i, counted from 1, is "1" when i is in the set, so {1,3} gives "101" and an empty set
 * gives an empty string.
 */
fun Set<Int>.binaryString() = (1..(this.maxOrNull() ?: 0)).joinToString("") { if (it in this) "1" else "0" }

fun SharedPreferences.edit(closure: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        editor.closure()
        editor.apply()
}

fun Set<Int>.binaryString(size: Int): String = (1..size).joinToString("") { if (it in this) "1" else "0" }

fun Boolean.toInt() = if (this) 1 else 0
