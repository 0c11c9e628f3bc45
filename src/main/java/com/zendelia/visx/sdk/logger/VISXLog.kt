/*
 * Every entry point ends in android.util.Log. The six-argument log builds the line "prefix event
 * (method)" at the level's priority. The other overloads with the same arguments only reorder and
 * forward them, and the short helpers write a message straight to Logcat under the SDK tag or a
 * given tag.
 */
package com.zendelia.visx.sdk.logger

import android.util.Log
import com.zendelia.visx.sdk.VisxAdSDKManager

/**
 * The SDK's logger. Events of a remote type are written to Logcat as well, under the ad unit.
 */
object VISXLog {
    private const val TAG = "VISX_SDK --->"

    fun log(type: LogType, tag: String, event: String, logLevel: VisxLogLevel, methodName: String, refLogInfo: VisxAdSDKManager?) {
        // Types with console false get a "[remote <auid>] " prefix; a null manager leaves the auid
        // blank, as "[remote ] ".
        val where = if (type.console) "" else "[remote ${refLogInfo?.auid.orEmpty()}] "
        Log.println(logLevel.priority, tag, "$where$event ($methodName)")
    }

    /**
     * Same as the main log, with the arguments in a different order: message before level, tag
     * after it, method last.
     */
    fun log(logtype: LogType, message: String, level: VisxLogLevel, logtag: String, manager: VisxAdSDKManager?, method: String) =
        log(logtype, logtag, message, level, method, manager)

    fun log(message: String) { Log.d(TAG, message) }

    fun logEvent(type: LogType, tag: String, event: String, logLevel: VisxLogLevel, methodName: String, refLogInfo: VisxAdSDKManager?) =
        log(type, tag, event, logLevel, methodName, refLogInfo)

    fun setRemoteLog(type: LogType, tag: String, event: String, logLevel: VisxLogLevel, methodName: String, refLogInfo: VisxAdSDKManager?) =
        log(type, tag, event, logLevel, methodName, refLogInfo)

    /**
     * Uses the level's priority, so NOTICE is written as INFO.
     */
    fun setLog(message: String, logLevel: VisxLogLevel) {
        Log.println(logLevel.priority, TAG, message)
    }

    fun i(message: String) { Log.i(TAG, message) }

    fun i(tag: String, message: String) { Log.i(tag, message) }

    fun d(message: String) { Log.d(TAG, message) }

    fun e(message: String) { Log.e(TAG, message) }

    fun e(tag: String, message: String) { Log.e(tag, message) }

    fun debug(message: String) { Log.d(TAG, message) }

    fun debug(tag: String, message: String) { Log.d(tag, message) }

    fun logInfo(tag: String, message: String) { Log.i(tag, message) }

    fun logError(message: String) { Log.e(TAG, message) }

    fun logError(tag: String, message: String) { Log.e(tag, message) }

    fun logMessage(message: String) { Log.i(TAG, message) }

    fun logToConsole(message: String) { Log.d(TAG, message) }

    fun logParseError() { Log.e(TAG, "RemoteConfig -> Config JSON could not be parsed") }
}
