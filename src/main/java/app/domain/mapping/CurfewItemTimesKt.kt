/*
 * Reads and writes a curfew item's start and end times, stored as UTC "HH:mm:ss" strings, and
 * formats them for display. Reading puts the parsed clock time onto today's UTC date and then
 * moves it into the default zone. Writing formats back to UTC.
 */
@file:JvmName("CurfewItemTimesKt")

package app.domain.mapping

import app.datetime.DateFormatter
import com.melneren.oneapp.domainoneapp.remote.CurfewItem
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.formatUtc
import oneapp.utilsnative.extensions.parseUtcDateTime
import oneapp.utilsnative.extensions.toDefaultZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

private fun parseTime(time: String?): DateTime? {
    val calendar = DateTime.now(DateTimeZone.UTC).toMutableDateTime()

    // A null time string or a null parse result skips the copy below, so the result is the current
    // time rather than null.
    val parsed = if (time != null) time.parseUtcDateTime("HH:mm:ss") else null
    if (parsed != null) {
        calendar.hourOfDay = parsed.hourOfDay
        // minuteOfDay sets hours and minutes together, e.g. 14:30 is minute 870. Seconds and
        // milliseconds stay those of now.
        calendar.minuteOfDay = parsed.minuteOfDay
    }

    return calendar.toDateTime()?.toDefaultZone()
}

fun CurfewItem.getStartTime(): DateTime? = parseTime(start)

fun CurfewItem.getEndTime(): DateTime? = parseTime(end)

fun CurfewItem.setStartTime(dateTime: DateTime?) {
    start = if (dateTime != null) dateTime.formatUtc("HH:mm:ss") else null
}

fun CurfewItem.setEndTime(dateTime: DateTime?) {
    end = if (dateTime != null) dateTime.formatUtc("HH:mm:ss") else null
}

@JvmName("formatStartTime")
fun CurfewItem.startTimeText(dateTimeManager: DateFormatter) =
    dateTimeManager.formatTime(getStartTime())

@JvmName("formatEndTime")
fun CurfewItem.endTimeText(dateTimeManager: DateFormatter) =
    dateTimeManager.formatTime(getEndTime())

/**
 * A null time, or a null from getShortTime, becomes an empty string.
 */
private fun DateFormatter.formatTime(dateTime: DateTime?) =
    if (dateTime == null) String.empty else (getShortTime(dateTime) ?: String.empty)
