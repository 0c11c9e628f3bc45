/*
 * Property delegate that reads and writes one Boolean under a fixed key in the Context's default
 * shared preferences, going to storage on every access.
 */
package com.bralelio.cmp.util

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BoolPreference(val context: Context, val key: String, val defaultValue: Boolean = false) :
        ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            context.getDefaultSharedPreferences().getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        context.getDefaultSharedPreferences().edit { putBoolean(key, value) }
    }
}
