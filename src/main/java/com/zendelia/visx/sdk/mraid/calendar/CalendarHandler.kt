/*
 * Opens the device calendar's insert screen, pre-filled from MRAID calendar fields, as soon as a
 * handler is constructed. Each field arrives as a raw string, and an empty string means the field
 * was not supplied. The start time is required and is parsed with CalendarParser.parseDate. End
 * time and recurrence are optional. A parse failure in any of them reports an error on the ad view
 * when one exists, logs remotely, and returns without launching anything.
 */
package com.zendelia.visx.sdk.mraid.calendar

import android.content.Intent
import android.provider.CalendarContract
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import java.text.ParseException

/**
 * Responsible for parsing and handling Mraid calendar json object.
 */
class CalendarHandler(
    private val manager: VisxAdSDKManager,
    eventID: String,
    private val description: String,
    private val location: String,
    private val summary: String,
    private val start: String,
    private val end: String,
    private val status: String,
    private val transparency: String,
    private val recurrence: String,
    private val reminder: String
) {
    /**
     * call this method to open platform calendar app to create an event.
     */
    private fun createCalendarEvent() {
        val intent = Intent(
            Intent.ACTION_INSERT)
        intent.data = CalendarContract.Events.CONTENT_URI
        // The insert intent is launched only if some installed activity can handle it. Otherwise
        // only a remote log entry is written, and no error reaches the ad view.
        if (intent.resolveActivity(manager.context.packageManager!!) != null) {
            if (location.isNotEmpty()) intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            if (summary.isNotEmpty()) intent.putExtra(CalendarContract.Events.TITLE, summary)
            if (description.isNotEmpty()) intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
            // The start time is mandatory. An empty start aborts after logging, without calling
            // fireError, unlike the invalid-format cases.
            if (start.isNotEmpty()) {
                try {
                    val startDate = CalendarParser.parseDate(start)
                    intent.putExtra(
                        CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                        startDate.time
                    )
                } catch (e: ParseException) {
                    // The safe call means the error is sent to the creative only while an ad view
                    // is attached. The log and the early return happen either way.
                    manager.adView?.fireError("Date format for start time is invalid.", "createCalendarEvent")
                    VISXLog.log(LogType.REMOTE_LOGGING,TAG,"MraidCreateCalenderFailed Date format for start time is invalid.",VisxLogLevel.INFO,"initCalendarEvent",manager)
                    return
                }
            } else {
                VISXLog.log(LogType.REMOTE_LOGGING,TAG,"MraidCreateCalenderFailed Start time null or empty",VisxLogLevel.INFO,"initCalendarEvent",manager)
                return
            }
            // An empty end adds no EXTRA_EVENT_END_TIME, so the calendar app chooses the end
            // itself.
            if (end.isNotEmpty()) {
                try {
                    val endDate = CalendarParser.parseDate(end)
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.time)
                } catch (e: ParseException) {
                    manager.adView?.fireError("Date format for end time is invalid.", "createCalendarEvent")
                    VISXLog.log(LogType.REMOTE_LOGGING,TAG,"MraidCreateCalenderFailed Date format for end time is invalid.",VisxLogLevel.INFO,"initCalendarEvent",manager)
                    return
                }
            }
            // Only "tentative", "confirmed" and "cancelled" set a STATUS extra. "pending" and any
            // other value leave the status unset.
            if (status.isNotEmpty() && status != "pending") {
                if (status == "tentative") intent.putExtra(
                    CalendarContract.Events.STATUS,
                    CalendarContract.Events.STATUS_TENTATIVE
                ) else if (status == "confirmed") intent.putExtra(
                    CalendarContract.Events.STATUS,
                    CalendarContract.Events.STATUS_CONFIRMED
                ) else if (status == "cancelled") intent.putExtra(
                    CalendarContract.Events.STATUS,
                    CalendarContract.Events.STATUS_CANCELED
                )
            }
            if (transparency.isNotEmpty()) {
                if (transparency == "transparent") intent.putExtra(
                    CalendarContract.Events.CALENDAR_COLOR,
                    0
                )
            }
            if (recurrence.isNotEmpty()) {
                try {
                    // parseRecurrence returns null instead of throwing when the recurrence text is
                    // not valid JSON, so only an invalid expiry date reaches this catch.
                    intent.putExtra(CalendarContract.Events.RRULE, CalendarParser.parseRecurrence(recurrence))
                } catch (e: ParseException) {
                    manager.adView?.fireError("Date format for recurrence expiration date is invalid.", "createCalendarEvent")
                    VISXLog.log(LogType.REMOTE_LOGGING,TAG,"MraidCreateCalenderFailed Date format for recurrence expiration date is invalid.",VisxLogLevel.INFO,"initCalendarEvent",manager)
                    return
                }
            }
            manager.context.startActivity(intent)
        } else {
            VISXLog.log(LogType.REMOTE_LOGGING,TAG,"MraidCreateCalenderFailed Calendar Application NOT found on device!",VisxLogLevel.INFO,"initCalendarEvent",manager)
        }
    }

    /**
     * Used as the tag for every remote log entry from this class.
     */
    companion object {
        const val TAG = "CalendarHandler"
    }

    /**
     * Declared after all properties, so the constructor parameters are in place before the intent
     * is built. Constructing the object is what triggers the launch.
     */
    init {
        createCalendarEvent()
    }
}
