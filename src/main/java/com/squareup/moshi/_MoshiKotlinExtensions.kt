package com.squareup.moshi

import com.squareup.moshi.internal.NonNullJsonAdapter
import com.squareup.moshi.internal.NullSafeJsonAdapter

import kotlin.ExperimentalStdlibApi
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Get the [JsonAdapter] for any type [T].
 */
@ExperimentalStdlibApi
inline fun <reified @Suppress("NO_REFLECTION_IN_CLASS_PATH") T : Any> Moshi.adapter(): JsonAdapter<T> {
  // typeOf keeps generic arguments such as List<String>, which T::class would erase.
  return adapter(typeOf<T>())
}

/**
 * Add a [JsonAdapter] to operate on a specific inline Generic component type, and not only on
 * [java.lang.reflect.ParameterizedType].
 */
@ExperimentalStdlibApi
inline fun <reified @Suppress("NO_REFLECTION_IN_CLASS_PATH") T : Any> Moshi.Builder.addAdapter(
  adapter: JsonAdapter<T>,
): Moshi.Builder {
  return add(typeOf<T>().javaType, adapter)
}

/**
 * Get the [JsonAdapter] for any [KType] to operate on generic type and not only on
 * [java.lang.reflect.ParameterizedType].
 * The result is null-safe if [ktype] is nullable, otherwise it rejects nulls.
 *
 * ```
 * // This works also for `typeOf<List<String>>()` which is handled as an `inline reified`
 * val adapter: JsonAdapter<List<String>> = moshi.adapter(typeOf<List<String>>())
 * ```
 */
@Suppress("UNCHECKED_CAST")
@ExperimentalStdlibApi
fun <T> Moshi.adapter(ktype: KType): JsonAdapter<T> {
  val adapter = this.adapter<T>(ktype.javaType)
  // Adapters already wrapped for null handling are returned unchanged so they are not wrapped
  // twice.
  return if (adapter is NullSafeJsonAdapter || adapter is NonNullJsonAdapter) {
    adapter
  } else if (ktype.isMarkedNullable) {
    adapter.nullSafe()
  } else {
    adapter.nonNull()
  }
}
