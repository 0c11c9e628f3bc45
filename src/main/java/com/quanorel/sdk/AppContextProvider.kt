package com.quanorel.sdk

import android.util.Log
import com.zendelia.visx.sdk.logger.VISXLog
import kotlin.jvm.internal.Intrinsics

/**
 * Checks [value] for null under the name [paramName], then writes [message] to the info log.
 */
fun logInfo(
    log: VISXLog,
    value: String?,
    paramName: String,
    tag: String,
    message: String
) {
    // Throws when value is null, so in that case nothing is logged.
    Intrinsics.checkNotNullParameter(value, paramName)
    Log.i(tag, message)
}
