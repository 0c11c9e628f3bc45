/*
 * Wraps an enum's entries array as a read-only list, with contains and indexOf checking only the
 * slot at the element's ordinal instead of scanning. This holds only if the array lists the
 * entries in ordinal order.
 */
package enums

import java.io.Serializable
import kotlin.collections.AbstractList

/**
 * An entry collection implementation for [Enum] classes.
 */
class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(),
    Serializable {
    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("Index $index out of bounds for size ${entries.size}")
        }
        return entries[index]
    }
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) == element
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Each entry appears at most once, so its last index is the same as its first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
    override val size: Int get() = entries.size
}
