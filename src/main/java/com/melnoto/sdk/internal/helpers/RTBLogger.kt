/*
 * Writes SDK log lines under the tag "RTBSdk", each prefixed with a name taken from the caller's
 * context object. The per-level methods only format and print, so callers check isLoggable first.
 * Long messages are split into chunks, and logLevel reports the lowest level that currently passes
 * isLoggable.
 */
package com.melnoto.sdk.internal.helpers

import android.util.Log
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object RTBLogger {
    /**
     * Lowest priority the user enabled; with the ASSERT default, only ASSERT passes this check
     * unless the RTBSdk tag is enabled on the device.
     */
    private var userLogLevel: Int = Log.ASSERT

    fun d(context: Any, msg: String) {
        printLog(Log.DEBUG, formatMessage(context, msg))
    }

    fun d(context: Any, msg: String, tr: Throwable) {
        printLogWithThrowable(Log.DEBUG, formatMessage(context, msg), tr)
    }

    fun v(context: Any, msg: String) {
        printLog(Log.VERBOSE, formatMessage(context, msg))
    }

    fun v(context: Any, msg: String, tr: Throwable) {
        printLogWithThrowable(Log.VERBOSE, formatMessage(context, msg), tr)
    }

    fun i(context: Any, msg: String) {
        printLog(Log.INFO, formatMessage(context, msg))
    }

    fun i(context: Any, msg: String, tr: Throwable) {
        printLogWithThrowable(Log.INFO, formatMessage(context, msg), tr)
    }

    fun w(context: Any, msg: String) {
        printLog(Log.WARN, formatMessage(context, msg))
    }

    fun w(context: Any, msg: String, tr: Throwable) {
        printLogWithThrowable(Log.WARN, formatMessage(context, msg), tr)
    }

    fun e(context: Any, msg: String) {
        printLog(Log.ERROR, formatMessage(context, msg))
    }

    fun e(context: Any, msg: String, tr: Throwable) {
        printLogWithThrowable(Log.ERROR, formatMessage(context, msg), tr)
    }

    fun setUserSetLogLevel(userSetLogLevel: Int) {
        this.userLogLevel = userSetLogLevel
    }

    /**
     * Example: after setUserSetLogLevel(Log.INFO), WARN gives true because INFO <= WARN, while
     * DEBUG gives false unless the tag allows it.
     */
    fun isLoggable(logLevel: Int): Boolean {
        return Log.isLoggable("RTBSdk", logLevel) ||
            Log.isLoggable("RTBSdk", logLevel) ||
            this.userLogLevel <= logLevel
    }

    /**
     * A Class gives its simple name, so passing RTBNetworkService::class.java yields
     * "RTBNetworkService: msg".
     */
    private fun formatMessage(context: Any, msg: String): String {
        val name = when (context) {
            is String -> context
            is Class<*> -> context.simpleName
            else -> context.javaClass.simpleName
        }
        return "$name: $msg"
    }

    private fun printLog(priority: Int, message: String) {
        val maxLogLength = 4000
        var message = message
        while (message.length > maxLogLength) {
            // Cuts at the last newline at or before index 4000, or at exactly 4000 if there is
            // none; a 9000-character line with no newlines prints as 4000, then 4000, then 1000
            // characters.
            var endIndex = message.lastIndexOf("\n", maxLogLength)
            if (endIndex == -1) {
                endIndex = maxLogLength
            }
            val logMessage = message.substring(0, endIndex)
            Log.println(priority, "RTBSdk", logMessage)
            // Trimming removes the newline and other leading whitespace left at the cut.
            message = message.substring(endIndex).trim { it <= ' ' }
        }
        Log.println(priority, "RTBSdk", message)
    }

    private fun printLogWithThrowable(priority: Int, message: String, error: Throwable?) {
        var throwablePrintString: String? = null
        // A null error prints the message alone; otherwise the stack text from
        // Log.getStackTraceString follows the message.
        if (error != null) {
            throwablePrintString = message +
                ("\n                \n                " + Log.getStackTraceString(error) + "\n                ").trimIndent()
        }
        printLog(priority, throwablePrintString ?: message)
    }

    /**
     * Gets the lowest log level for which logging is enabled.
     */
    val logLevel: Int
        get() {
            val logLevels = setOf(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT)

            // Levels are tried from VERBOSE upward in set order, so with the user level at WARN
            // this returns WARN.
            logLevels.forEach { level ->
                if (isLoggable(level)) {
                    return level
                }
            }
            return Log.ASSERT
        }
}
