/*
 * Converts MRAID calendar strings into values for a calendar insert intent. parseDate turns a date
 * with a trailing UTC offset into a Date. parseRecurrence turns a recurrence JSON object into an
 * RRULE-style string. parseRecurrence stores the parsed object and a fresh builder in this
 * object's fields, then fills the builder through appendFrequency, appendRecurrenceParts and
 * appendUntilAndMonths in that order, which fixes the order of the rule parts. Absent keys are
 * skipped, and only an invalid expiry date escapes as a ParseException.
 */
package com.zendelia.visx.sdk.mraid.calendar

import com.zendelia.visx.sdk.logger.VISXLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * <pre>
 * var calendar = {
 * description: &quot;description&quot;,
 * location: &quot;location&quot;,
 * summary: &quot;summary&quot;,
 * start: createFormattedDate(datetime),
 * end: createFormattedDate(datetime),
 * transparency: &quot;transparent&quot;,
 * status: &quot;confirmed&quot;,
 *
 * recurrence: {
 * frequency: &quot;DAILY&quot;,
 * interval: 1,
 * expires: createFormattedDate(datetime),
 * daysInWeek: null,
 * daysInYear: null,
 * monthsInYear: null
 * },
 *
 * reminder: [-60, -30, -10]
 * }
 * </pre>
 */
object CalendarParser {
    /**
     * Set by parseRecurrence before any helper reads it. Calling a helper earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jsonObject: JSONObject
    /**
     * Replaced with an empty builder on each parseRecurrence call, so parts from a previous rule
     * never carry over.
     */
    private lateinit var recurrence: StringBuilder

    /**
     * Parses a date string ending in a UTC offset (e.g. +01:00) into a [Date].
     *
     * @param input
     * @return [Date]
     */
    @Throws(ParseException::class)
    fun parseDate(input: String): Date {

        // The formats are tried from most to least specific. DateFormat.parse(String) accepts a
        // match on just the leading part of the text, so trying df2 first would parse "10:00:45"
        // as 10:00 and silently drop the seconds.
        val df1: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val df2: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        val df3: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val df4: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Reads the offset as a time of day, so "05:30" yields hour 5 and minute 30.
        val dtf: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        var date: Date? = null
        var offsetTime: Date? = null

        // Expects the last 6 characters to be a sign and offset, e.g. "2020-01-01T10:00+01:00"
        // splits into "2020-01-01T10:00" and "+01:00"; input shorter than 6 characters throws
        // StringIndexOutOfBoundsException rather than ParseException.
        val index: Int = input.length - 6

        val datePart: String = input.substring(0, index)
        val timezonePart: String = input.substring(index)
        val offsetSign: Char = input[index]
        val offsetText: String

        var offsetDirection = 1
        // A '+' offset is subtracted, and any other sign is added. For "2020-01-01T10:00+01:00",
        // df2 parses 10:00, and one hour is subtracted to give 09:00.
        if (offsetSign == '+') offsetDirection = -1
        offsetText = timezonePart.substring(1)

        try {

            date = df1.parse(datePart)
        } catch (e: ParseException) {
            try {

                date = df2.parse(datePart)
            } catch (e1: ParseException) {
                try {

                    date = df3.parse(datePart)
                } catch (e2: ParseException) {
                    // If df4 also fails, its ParseException propagates to the caller.
                    date = df4.parse(datePart)
                }
            }
        }

        if (offsetText.contains("+")) {
            offsetTime = dtf.parse(offsetText.replace("+", ""))
        } else {
            offsetTime = dtf.parse(offsetText)
        }



        var dateCalendar: Calendar = Calendar.getInstance()
        date?.let {
            dateCalendar.time = date
        }
        // This calendar holds the offset as a time on the epoch day in the device zone. Only its
        // hour and minute fields are read below.
        var offsetCalendar = Calendar.getInstance()
        offsetTime?.let {
            offsetCalendar.time = it
        }

        // Inside apply, get reads offsetCalendar's fields, while the shift is applied to
        // dateCalendar.
        offsetCalendar.apply {

            // Both the hours and the minutes of the offset, such as the 30 in "+05:30", are
            // applied.
            dateCalendar.add(
                Calendar.HOUR_OF_DAY,
                offsetDirection * get(Calendar.HOUR_OF_DAY)
            )
            dateCalendar.add(
                Calendar.MINUTE,
                offsetDirection * get(Calendar.MINUTE)
            )

        }.also {
            // Adds the device zone's offset at that instant, including daylight saving, so the
            // result shifts by the local offset in effect.
            return Date(dateCalendar.timeInMillis + dateCalendar.timeZone.getOffset(dateCalendar.timeInMillis))
        }
    }

    /**
     * The value is upper-cased, so "daily" becomes "FREQ=DAILY". A missing key only logs a debug
     * message and leaves the builder empty, so the next part starts without a separator.
     */
    private fun appendFrequency() {
        try {
            val str = jsonObject.getString("frequency")
            recurrence.append("FREQ=").append(str.uppercase(Locale.getDefault()))
        } catch (e1: JSONException) {
            VISXLog.d(
                e1.message ?: "setFrequency JSONException " +
                        "message null"
            )
        }
    }

    /**
     * Appends INTERVAL, BYMONTHDAY, BYDAY and BYYEARDAY in that order. For
     * {"frequency":"daily","interval":2,"daysInWeek":[1,3]}, the builder ends as
     * "FREQ=DAILY;INTERVAL=2;BYDAY=MO,WE".
     */
    private fun appendRecurrenceParts() {



        try {
            val interval = jsonObject.getInt("interval")

            recurrence.apply {
                // A ";" is added only when earlier parts exist, so the first part present never
                // gets a leading separator.
                if (toString() != "") append(";")
            }
                .append("INTERVAL=").append(interval)

        } catch (e1: JSONException) {
            VISXLog.d(
                e1.message ?: "setInterval JSONException " +
                        "message null"
            )
        }

        // Reads the key "daysInMonth" and emits it as BYMONTHDAY.
        val monthDays = formatIntArray(jsonObject, "daysInMonth", "BYMONTHDAY")
        if (monthDays != "") {
            recurrence.apply {
                if (toString() != "") append(";")
            }
                .append(monthDays)
        }

        try {
            // When the key is absent, this throws before "BYDAY=" is appended, so nothing is
            // added.
            val days = jsonObject.getJSONArray("daysInWeek")

            recurrence.apply {
                if (toString() != "") append(";")
            }
                .append("BYDAY=")

            for (i in 0 until days.length()) {
                if (i > 0) {
                    recurrence.append(",")
                }
                val day = days.getInt(i)
                // Day numbers index WEEKDAY_CODES with 0 as Sunday, so 1 maps to "MO" and 6 to
                // "SA".
                val dayCode =
                    if (day in 0..6) WEEKDAY_CODES.getOrElse(day) { null } else null
                recurrence.append(dayCode)
            }
        } catch (e: JSONException) {

        }

        val yearDays = formatIntArray(jsonObject, "daysInYear", "BYYEARDAY")
        if (yearDays != "") {

            recurrence.apply {

                if (toString() != "") append(";")

            }.append(yearDays)
        }


    }

    /**
     * The array position is the day number from the JSON, starting with Sunday at 0.
     */
    private val WEEKDAY_CODES = arrayOf("SU", "MO", "TU", "WE", "TH", "FR", "SA")

    @Throws(ParseException::class)
    fun parseRecurrence(jsonRecurrence: String): String? {
        try {
            // Invalid JSON makes this constructor throw. The catch prints the stack trace, and the
            // method returns null. A ParseException from the expiry date is not caught here and
            // reaches the caller.
            jsonObject = JSONObject(jsonRecurrence)
            recurrence = StringBuilder()
            appendFrequency()
            appendRecurrenceParts()

            // Runs last, so UNTIL and BYMONTH always follow the parts appended above.
            appendUntilAndMonths()

            return recurrence.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds "PREFIX=v1,v2". For example, [1,15] with prefix "BYMONTHDAY" gives "BYMONTHDAY=1,15".
     * The method returns an empty string when the key is missing or not an array, and just
     * "PREFIX=" for an empty array.
     */
    private fun formatIntArray(json: JSONObject, key: String, prefix: String): String {
        val output = StringBuilder()
        try {
            val `in` = json.getJSONArray(key)
            output.append(prefix).append("=")
            for (i in 0 until `in`.length()) {
                if (i > 0) {
                    output.append(",")
                }
                output.append(`in`.getInt(i))
            }
        } catch (e: JSONException) {
        }
        return output.toString()
    }

    @Throws(ParseException::class)
    private fun appendUntilAndMonths() {
        var expires = ""
        try {
            // UNTIL is formatted in the device's local time from the parsed expiry; a bad date
            // raises ParseException to the caller, while a missing or null key is ignored.
            expires = jsonObject.getString("expires")
            if (jsonObject.isNull("expires")) throw JSONException("expires is null")

            // The expiry is written as, for example, "20201231T235900", with no zone suffix.
            recurrence.apply {
                if (toString() != "") append(
                    ";"
                )
            }
                .append("UNTIL=")
                .append(SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault()).format(parseDate(expires)))

        } catch (e: JSONException) {
        }

        // BYMONTH is appended after UNTIL, and only when "monthsInYear" is present as an array.
        val months = formatIntArray(jsonObject, "monthsInYear", "BYMONTH")
        if (months != "") {

            recurrence.apply {
                if (toString() != "") append(
                    ";"
                )
            }
                .append(months)
        }
    }
}
