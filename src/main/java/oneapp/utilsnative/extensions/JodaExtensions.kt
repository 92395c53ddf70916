/*
 * Joda-Time helpers for formatting, parsing and adjusting dates and times. Formatting goes through
 * either the default zone or UTC, chosen by the function. Parsers without a zone read the text as
 * local time, and parseIsoDateTime returns its result in the default zone. The rounding and
 * truncation helpers return adjusted copies and never change the receiver. The vararg
 * parseLocalTime overload calls the single-pattern overload, which throws on a mismatch, and turns
 * each failure into a try with the next pattern.
 */
package oneapp.utilsnative.extensions

import kotlin.math.ceil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

fun DateTime.toDefaultZone(): DateTime = withZone(DateTimeZone.getDefault())

fun DateTime.formatInDefaultZone(pattern: String): String = DateTimeFormat.forPattern(pattern)
    .withZone(DateTimeZone.getDefault())
    .print(this)

fun DateTime.formatUtc(pattern: String): String = DateTimeFormat.forPattern(pattern)
    .withZone(DateTimeZone.UTC)
    .print(this)

/**
 * Year and day of year are read in each DateTime's own chronology, so equal instants held in
 * different zones can differ by a day.
 */
fun DateTime.isSameDay(value: DateTime): Boolean = (this.year().equals(value.year())
        && this.dayOfYear().equals(value.dayOfYear()))

fun DateTime.formatIso(): String = ISODateTimeFormat.dateTime().print(this)
/**
 * With no offset parsing enabled, any offset in the text only fixes the instant, and the returned
 * DateTime is in the default zone.
 */
fun String.parseIsoDateTime(): DateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(this)

/**
 * The date-time parser accepts text that includes a time part, and only its date is kept.
 */
fun String.parseLocalDate(): LocalDate = ISODateTimeFormat.dateTimeParser().parseLocalDate(this)
fun LocalDate.formatLocalDate(): String = ISODateTimeFormat.date().print(this)

/**
 * The text is parsed as a local date-time and then placed in the default zone.
 */
fun String.parseDateTimePattern(pattern: String): DateTime = DateTimeFormat.forPattern(pattern)
    .parseLocalDateTime(this).toDateTime()

// Parsing date using a specific date time zone
fun String.parseUtcDateTime(pattern: String): DateTime = DateTimeFormat.forPattern(pattern)
    .withZone(DateTimeZone.UTC).parseDateTime(this)

/**
 * Throws when the text does not match the pattern; the vararg overload below relies on that to
 * move on to the next pattern.
 */
fun String.parseLocalTime(pattern: String): LocalTime = DateTimeFormat.forPattern(pattern)
    .parseLocalTime(this)

// Rounds the minute of the hour up to the next multiple of timeInterval
fun DateTime.roundMinutesUp(timeInterval: Int = 5): DateTime {
    // 07:42 with interval 5 gives ceil(8.4) = 9, so 45 minutes; a minute already on a multiple
    // stays as it is; seconds and milliseconds are kept.
    val minutes = ceil(minuteOfHour.toFloat() / timeInterval).toInt() * timeInterval
    return if (minutes >= 60) {
        // 07:58 gives 60, so one hour is added and the minute becomes 0, giving 08:00; at 23:58
        // the result moves into the next day.
        hourOfDay().addToCopy(1).minuteOfHour().setCopy(minutes - 60)
    } else {
        withMinuteOfHour(minutes)
    }
}

/**
 * Starting from the next day's first instant in the default zone and taking 1 ms away gives that
 * day's last millisecond, even on days with a daylight-saving change.
 */
fun LocalDate.endOfDay(): DateTime = plusDays(1).toDateTimeAtStartOfDay().minusMillis(1)

/**
 * The receiver's chronology, and so its zone, is kept; seconds and milliseconds come out as zero.
 */
fun DateTime.startOfMonth(): DateTime = DateTime(this.year, this.monthOfYear, 1, 0, 0, this.chronology)

/**
 * A YearMonth holds its chronology in UTC, so this gives midnight UTC instead of midnight in a
 * local zone.
 */
fun YearMonth.startOfMonth(): DateTime = DateTime(this.year, this.monthOfYear, 1, 0, 0, this.chronology)

fun DateTime.withZeroMillis(): DateTime = millisOfSecond().setCopy(0)

/**
 * Milliseconds are kept; chain withZeroMillis to clear both.
 */
fun DateTime.withZeroSeconds(): DateTime = secondOfMinute().setCopy(0)

/**
 * Tries each pattern in turn and returns the first time that parses, or null when none does.
 */
fun String.parseLocalTime(vararg patterns: String): LocalTime? = patterns.firstNotNullOfOrNull { pattern ->
    runCatching { parseLocalTime(pattern) }.getOrNull()
}

/**
 * Drops the seconds and milliseconds, keeping the minute.
 */
fun DateTime.roundToMinute(): DateTime = minuteOfHour().roundFloorCopy()
