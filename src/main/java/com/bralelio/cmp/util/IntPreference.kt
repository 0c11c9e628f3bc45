/*
 * Property delegate for an Int stored under a fixed key in the default shared preferences, where
 * reads fall back to defaultValue while the key is absent.
 */
package com.bralelio.cmp.util

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(val context: Context, val key: String, val defaultValue: Int = 0) : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
            context.getDefaultSharedPreferences().getInt(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
            context.getDefaultSharedPreferences().edit { putInt(key, value) }
}
