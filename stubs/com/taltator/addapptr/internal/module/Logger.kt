// Stands in for the AATKit core's internal.module.Logger: the members the built adapters call,
// printed through android.util.Log under the "AATKit" tag.
package com.taltator.addapptr.internal.module

import android.util.Log

object Logger {
    fun isLoggable(level: Int): Boolean = Log.isLoggable("AATKit", level)

    fun v(context: Any, msg: String) {
        Log.v("AATKit", "${context.javaClass.simpleName}: $msg")
    }

    fun w(context: Any, msg: String) {
        Log.w("AATKit", "${context.javaClass.simpleName}: $msg")
    }

    fun w(context: Any, msg: String, tr: Throwable) {
        Log.w("AATKit", "${context.javaClass.simpleName}: $msg", tr)
    }
}
