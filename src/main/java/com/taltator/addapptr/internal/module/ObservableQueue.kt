/*
 * A LinkedList queue that tells a listener about size changes made through its overridden add,
 * remove, poll, offer and bulk methods. Each override records the size, delegates to LinkedList,
 * then calls the listener with the old and new sizes only if they differ. Calls that change
 * nothing, such as clearing or polling an empty queue, stay silent. The listener runs
 * synchronously on the calling thread after the change is applied.
 */
package com.taltator.addapptr.internal.module

import java.util.LinkedList

class ObservableQueue<E>(val listener: Listener) : LinkedList<E>() {

    override fun add(element: E): Boolean {
        val oldSize = size
        val result = super.add(element)
        val newSize = size
        // Example: adding one element to a queue of 2 reports (2, 3). Comparing sizes rather than
        // the return value also covers clear, which returns nothing.
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
        return result
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val oldSize = size
        val result = super.addAll(elements)
        val newSize = size
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
        return result
    }

    override fun clear() {
        val oldSize = size
        super.clear()
        val newSize = size
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
    }

    override fun offer(element: E): Boolean {
        val oldSize = size
        val result = super.offer(element)
        val newSize = size
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
        return result
    }

    override fun poll(): E? {
        val oldSize = size
        // On an empty queue this returns null and the size stays 0, so the listener is not called.
        val result = super.poll()
        val newSize = size
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
        return result
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val oldSize = size
        val result = super.removeAll(elements)
        val newSize = size
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
        return result
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val oldSize = size
        val result = super.retainAll(elements)
        val newSize = size
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
        return result
    }

    override fun remove(): E {
        val oldSize = size
        // Throws on an empty queue before the size check, so nothing is reported.
        val result = super.remove()
        val newSize = size
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
        return result
    }

    override fun remove(element: E): Boolean {
        val oldSize = size
        val result = super.remove(element)
        val newSize = size
        if (oldSize != newSize) listener.onListSizeChanged(oldSize, newSize)
        return result
    }

    /**
     * Receives the sizes from before and after a change, and within this class the two values
     * always differ.
     */
    interface Listener {
        fun onListSizeChanged(oldSize: Int, newSize: Int)
    }
}
