/*
 * Keeps an ordered list of callbacks for each name and calls them all synchronously, on the
 * posting thread, when that name is posted. Adding the same function twice makes it run twice. The
 * shared defaultCenter is reached from Java through getDefaultCenter.
 */
package it.midanix.enigmisticacruciverba

/**
 * Posts named notifications to the functions registered for that name. A function is removed only
 * when the same instance is passed to removeFucntionForNotification.
 */
class NotificationCenter {

    private val functions = HashMap<String, MutableList<() -> Unit>>()

    fun addFucntionForNotification(name: String, fn: () -> Unit) {
        functions.getOrPut(name) { ArrayList() }.add(fn)
    }

    fun removeFucntionForNotification(name: String, fn: () -> Unit) {
        functions[name]?.remove(fn)
    }

    fun postNotification(name: String) {
        // Iterating a copy lets a callback add or remove functions during the post without
        // disturbing the loop.
        functions[name]?.toList()?.forEach { it() }
    }

    companion object {
        @get:JvmName("defaultCenter")
        val defaultCenter = NotificationCenter()

        @JvmStatic
        fun getDefaultCenter() = defaultCenter
    }
}
