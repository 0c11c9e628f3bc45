/*
 * Creates one plain object the first time it is used, and that object equals only itself.
 */
package app.callbacks3

/** Holds the one value that SharedValueProvider hands out: a shared marker object. */
object SharedEnigmista {
    val SHARED_VALUE: Any = Any()
}
