/*
 * Property delegate that stores an enum constant as its ordinal Int and maps it back by indexing
 * the supplied values array.
 */
package com.bralelio.cmp.util

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EnumPreference<T : Enum<T>>(
        val context: Context,
        val key: String,
        val values: Array<T>,
        val defaultValue: T
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
            if (context.getDefaultSharedPreferences().contains(key)) {
                val ordinal = context.getDefaultSharedPreferences().getInt(key, 0)
                // A missing key or an ordinal outside 0..size-1 yields defaultValue; with three
                // constants, a stored 3 returns the default.
                if (ordinal < 0 || ordinal > values.size - 1) defaultValue else values[ordinal]
            } else defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Saved ordinals depend on declaration order, so reordering the enum changes what stored
        // values mean.
        context.getDefaultSharedPreferences().edit { putInt(key, value.ordinal) }
    }
}
