/*
 * Property delegate for an optional String in the default shared preferences, where null stands
 * for no stored value.
 */
package com.bralelio.cmp.util

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableStringPreference(val context: Context, val key: String) :
        ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
            context.getDefaultSharedPreferences().getString(key, null)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Assigning null hands it to putString, which Android treats as removing the key.
        context.getDefaultSharedPreferences().edit { putString(key, value) }
    }
}
