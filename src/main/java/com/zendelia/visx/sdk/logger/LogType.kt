/*
 * Only the console flag is read; false makes VISXLog add the remote prefix with the ad unit.
 */
package com.zendelia.visx.sdk.logger

/**
 * Where a log line goes: the console (Logcat), the remote log of the ad unit, or both.
 */
enum class LogType(val console: Boolean) {
    CONSOLE(true),
    CONSOLE_REMOTE_LOGGING(true),
    CONSOLE_REMOTE_ERROR(true),
    REMOTE_LOGGING(false),
    REMOTE_ERROR(false)
}
