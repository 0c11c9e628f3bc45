/*
 * Property delegate for a non-null String that fills a missing key from defaultProvider.
 */
package com.bralelio.cmp.util

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
        val context: Context,
        val key: String,
        val defaultProvider: () -> String = { "" }
) : ReadWriteProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            context.getDefaultSharedPreferences().getString(key, null)
                    ?: defaultProvider().also { setValue(thisRef, property, it) }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        context.getDefaultSharedPreferences().edit { putString(key, value) }
    }
}
