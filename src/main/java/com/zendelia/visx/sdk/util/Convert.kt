/*
 * Converts text to an Int without throwing: null gives 0 and "42" gives 42. Input such as "4.2" or
 * "abc" logs the NumberFormatException and gives 0.
 */
package com.zendelia.visx.sdk.util

import com.zendelia.visx.sdk.logger.VISXLog

object Convert {
    fun parseIntOrZero(value: String?): Int {
        var returnValue = 0
        if (value != null) {
            // never break but log error message
            try {
                returnValue = value.toInt()
            } catch (nfe: NumberFormatException) {
                VISXLog.logError("Exception parsing String to Int " + nfe.message)
            }
        }
        return returnValue
    }
}
