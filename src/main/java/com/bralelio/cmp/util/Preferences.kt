/*
 * Context extensions that build the preference delegates, all backed by the same default
 * SharedPreferences, so each key should keep one value type across delegates.
 */
package com.bralelio.cmp.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty

/**
 * Each delegate access looks up the store through this PreferenceManager call.
 */
fun Context.getDefaultSharedPreferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(this)

inline fun <reified T : Enum<T>> Context.enumPreference(
        key: String,
        defaultValue: T
): EnumPreference<T> = EnumPreference(this, key, enumValues(), defaultValue)

fun Context.intPreference(key: String, defaultValue: Int = 0): ReadWriteProperty<Any?, Int> =
        IntPreference(this, key, defaultValue)

fun Context.longPreference(key: String, defaultValue: Long = 0): ReadWriteProperty<Any?, Long> =
        LongPreference(this, key, defaultValue)

fun Context.stringPreference(key: String, defaultProvider: () -> String = { "" }): ReadWriteProperty<Any?, String> =
        StringPreference(this, key, defaultProvider)

fun Context.boolPreference(key: String, defaultValue: Boolean = false): ReadWriteProperty<Any?, Boolean> =
        BoolPreference(this, key, defaultValue)

fun Context.nullableStringPreference(key: String): ReadWriteProperty<Any?, String?> =
        NullableStringPreference(this, key)
