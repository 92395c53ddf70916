/*
 * Declares a contract for formatting dates and times, from both Joda types and java.util.Date,
 * into locale-dependent strings, alongside accessors for the current moment, day and month, plus
 * companion helpers that format and parse by an explicit pattern. Most formatters take a locale
 * that defaults to formatSettings.getFallbackLocale(), and many also take a nullable zone that
 * defaults to null.
 */
package app.datetime

import app.locale3.LocaleProvider
import oneapp.utilsnative.extensions.safeLet
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat

public interface DateFormatter {
    public interface DateFormatterMarker

    /**
     * Every defaulted locale parameter below reads getFallbackLocale() from this property at call
     * time, so a caller that omits the locale gets whatever the provider returns at that moment;
     * overriding implementations inherit these defaults and cannot declare their own.
     */
    public val formatSettings: LocaleProvider

    public fun getNow(): DateTime

    public fun is24HourFormat(): Boolean

    public fun getZoneOffset(): Long

    public fun getToday(): LocalDate

    public fun getCurrentMonth(): YearMonth

    public fun getFullDate(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    /**
     * The Date and DateTime overloads share a name, so a call resolves by the static type of its
     * first argument; the Date overload spells its zone parameter timeZone rather than timezone,
     * which matters for named arguments.
     */
    public fun getLongDate(
        date: Date,
        locale: Locale = formatSettings.getFallbackLocale(),
        timeZone: DateTimeZone? = null,
    ): String

    public fun getLongDate(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getLongDateWithoutDay(yearMonth: YearMonth, locale: Locale = formatSettings.getFallbackLocale()): String

    public fun getShortDate(
        date: Date,
        locale: Locale = formatSettings.getFallbackLocale(),
        timeZone: DateTimeZone? = null,
    ): String

    public fun getShortDate(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getShortDateWithoutYear(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getMediumDate(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getMediumDate(
        localDate: LocalDate,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getMediumDateWithoutYear(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getMediumDateWithoutYear(
        localDate: LocalDate,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getMediumDateWithoutDay(
        yearMonth: YearMonth,
        locale: Locale = formatSettings.getFallbackLocale(),
        timeZone: DateTimeZone? = null,
    ): String

    /**
     * The default defaultFormatter calls this same instance's getMediumDate with the date, locale
     * and zone it receives, so an implementation that falls back to it follows any override of
     * getMediumDate; callers can pass their own lambda instead.
     */
    public fun getRelativeDate(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
        defaultFormatter: (DateTime, Locale, DateTimeZone?) -> String = { dt, l, zone ->
            getMediumDate(
                dt,
                l,
                zone,
            )
        },
    ): String

    public fun getFullDateTime(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getShortDateTime(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getMediumDateTime(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    /**
     * Unlike most members, this and the other `Date`-based time formatters below have no
     * defaults: callers pass the locale and the zone, or null for the zone to keep the default one.
     */
    public fun getLongDateTime(date: Date, locale: Locale, timeZone: DateTimeZone?): String

    public fun getRelativeDateWithTime(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getFullTime(date: Date, locale: Locale, timeZone: DateTimeZone?): String

    public fun getNowAtStartOfDay(): DateTime

    public fun getLongTime(date: Date, locale: Locale, timeZone: DateTimeZone?): String

    public fun getFullTimeOfDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String

    public fun getLongTimeOfDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String

    public fun getMediumTime(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getShortTime(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getShortTimeFromDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String

    public fun getShortTime(
        localTime: LocalTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getYear(date: Date, timeZone: DateTimeZone? = null): String

    public fun formatDate(date: Date, timeZone: DateTimeZone?): String

    public fun getLongMonth(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getShortMonth(
        yearMonth: YearMonth,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getFullDayName(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getFullDayNameWithDateTime(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun getShortDayName(
        date: Date,
        locale: Locale = formatSettings.getFallbackLocale(),
        timeZone: DateTimeZone? = null,
    ): String

    public fun getMonth(
        dateTime: DateTime,
        locale: Locale = formatSettings.getFallbackLocale(),
        timezone: DateTimeZone? = null,
    ): String

    public fun formatDateRange(from: LocalDate, to: LocalDate): String

    public fun getCurrentMillis(): Long

    public companion object {
        /**
         * Refers to Joda's shared UTC zone, the same one parseTimeToday below reads as
         * DateTimeZone.UTC.
         */
        public val utc: DateTimeZone = DateTimeZone.UTC

        /**
         * The lambda ignores the values safeLet hands it and reads the outer dateTime and pattern
         * directly. Joda prints in the zone carried by dateTime itself, so pattern "HH:mm" on 9:05
         * in any zone gives "09:05" as seen in that zone; an invalid pattern makes forPattern
         * throw IllegalArgumentException.
         */
        public fun formatDateTime(dateTime: DateTime?, pattern: String?): String? =
            safeLet(dateTime, pattern) { _, _ -> DateTimeFormat.forPattern(pattern).print(dateTime) }

        /**
         * Without withOffsetParsed, Joda converts the parsed instant into the JVM default zone:
         * with pattern "HH:mmZZ", input "12:00+02:00" comes back as 10:00 if the default zone is
         * UTC, whereas parseAdjustedDateTime keeps the +02:00 offset. Input that does not match
         * the pattern throws IllegalArgumentException rather than returning null.
         */
        public fun parseDateTime(dateString: String?, pattern: String?): DateTime? =
            safeLet(dateString, pattern) { _, _ -> DateTime.parse(dateString, DateTimeFormat.forPattern(pattern)) }

        /**
         * This is the same as `parseDateTime`, except the formatter passes through `withOffsetParsed()` before
         * parsing. A mismatch throws the same way.
         */
        public fun parseAdjustedDateTime(dateString: String?, pattern: String?): DateTime? =
            safeLet(dateString, pattern) { _, _ -> DateTime.parse(dateString, DateTimeFormat.forPattern(pattern).withOffsetParsed()) }

        // Moves the parsed time of day onto the current UTC date.
        public fun parseTimeToday(dateString: String?, timePattern: String?): DateTime? =
            safeLet(dateString, timePattern) { _, _ ->
                val now = DateTime.now(DateTimeZone.UTC)
                // Parsing keeps the offset written in the string, so minuteOfDay is read in that
                // offset and not converted: "14:00+02:00" with "HH:mmZZ" gives 840, and the result
                // lands on 14:00 UTC.
                val time = parseAdjustedDateTime(dateString, timePattern)
                // Setting minuteOfDay replaces the hours and minutes but keeps the current
                // seconds, and only the milliseconds are then cleared: input "10:15" while it is
                // 23:40:27.512 UTC yields 10:15:27.000 on the same UTC date.
                if (time != null) now.minuteOfDay().setCopy(time.minuteOfDay).millisOfSecond().setCopy(0) else null
            }
    }
}
