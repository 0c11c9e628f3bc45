/*
 * Property delegate for a Long under a fixed key in the default shared preferences; it returns
 * defaultValue when nothing is stored, and writes are applied through edit.
 */
package com.bralelio.cmp.util

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(val context: Context, val key: String, val defaultValue: Long = 0) :
        ReadWriteProperty<Any?, Long> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long=
            context.getDefaultSharedPreferences().getLong(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        context.getDefaultSharedPreferences().edit { putLong(key, value) }
    }
}
