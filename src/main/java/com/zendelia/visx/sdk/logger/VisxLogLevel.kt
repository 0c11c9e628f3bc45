/*
 * Maps levels to Logcat priorities; NOTICE shares INFO's priority.
 */
package com.zendelia.visx.sdk.logger

import android.util.Log

enum class VisxLogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    NOTICE(Log.INFO),
    WARNING(Log.WARN),
    ERROR(Log.ERROR)
}
