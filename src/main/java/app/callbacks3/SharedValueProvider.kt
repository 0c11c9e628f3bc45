/*
 * Returns SharedEnigmista.SHARED_VALUE each time it is invoked as a no-argument function.
 */
package app.callbacks3

/** Supplies [SharedEnigmista.SHARED_VALUE]. */
object SharedValueProvider : () -> Any {
    override fun invoke(): Any = SharedEnigmista.SHARED_VALUE
}
