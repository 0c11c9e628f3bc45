/*
 * Sends every log call in the package to the package-level logInfo function: LogHelper's log and
 * error, Logger.log and MessageLogHelper.log all pass their five arguments on unchanged.
 * LogMessageBuilder stands apart and only starts a builder once its null check passes.
 */
package com.quanorel.sdk

import com.zendelia.visx.sdk.logger.VISXLog

/**
 * The SDK's message loggers: each checks the message for null under paramName and writes it to
 * the info log through logInfo.
 */
object LogHelper {
    fun log(log: VISXLog, value: String?, paramName: String, tag: String, message: String) =
        logInfo(log, value, paramName, tag, message)

    fun error(log: VISXLog, value: String?, paramName: String, tag: String, message: String) =
        logInfo(log, value, paramName, tag, message)

    /**
     * The fully qualified name is needed because a plain logInfo here would mean this member and
     * call itself forever.
     */
    fun logInfo(log: VISXLog, value: String?, paramName: String, tag: String, message: String) =
        com.quanorel.sdk.logInfo(log, value, paramName, tag, message)
}

object Logger {
    fun log(log: VISXLog, value: String?, paramName: String, tag: String, message: String) =
        logInfo(log, value, paramName, tag, message)
}

object MessageLogHelper {
    fun log(log: VISXLog, value: String?, paramName: String, tag: String, message: String) =
        logInfo(log, value, paramName, tag, message)
}

object LogMessageBuilder {
    /**
     * Checks value for null under paramName and starts a message with prefix.
     */
    fun create(value: String?, paramName: String, prefix: String): StringBuilder {
        // When value is null this throws with paramName in its message, and no builder is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName)
        return StringBuilder(prefix)
    }
}
