package mraid

/**
 * Only null, String, Boolean, Int and Double are accepted; Long, Float and anything else throw.
 * For example, "ab" becomes "\"ab\"" and true becomes true.
 */
object JsValueFormatter : (Any?) -> String {
  override fun invoke(value: Any?): String =
    when (value) {
      // Format `null` as `undefined` in JS
      null -> "undefined"

      // Format `value` between quotes in JS
      is String -> "\"$value\""

      // Format value as is in JS
      is Boolean, is Int, is Double -> value.toString()

      else -> throw UnsupportedOperationException(
        "${value::class.java.name} conversion is not supported, please update code if you need this conversion",
      )
    }
}
