/*
 * Turns Joda-Time values and java.util.Date into display strings for the shared date formatter
 * contract, and also supplies the current time, month and day. Most Joda-based overloads convert
 * their value to a Date, replace a null zone through withDefaultZone, and delegate to a Date
 * overload. Those Date overloads build a fresh java.text formatter for the given locale and set
 * its zone. The month-only and no-year variants go through Android DateUtils with the injected
 * Context instead. getRelativeDate swaps today, yesterday and tomorrow for string resources and
 * otherwise hands off to a formatter the caller passes in; the companion holds helpers that
 * tolerate null input.
 */
package app.datetime2

import android.content.Context
import android.os.SystemClock
import android.text.format.DateUtils
import app.datetime.DateFormatter as BaseDateFormatter
import app.locale3.LocaleProvider
import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.utilsnative.extensions.startOfMonth
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.YearMonth

/**
 * stringProvider supplies the relative-day labels, and context feeds DateUtils and the 12/24-hour
 * check; appLocalesUtils is exposed unchanged as formatSettings.
 */
class DateFormatter(
    private val appLocalesUtils: LocaleProvider,
    private val stringProvider: StringResolver,
    private val context: Context,
    private val helper: BaseDateFormatter.DateFormatterMarker
) : BaseDateFormatter {

    /**
     * A null zone becomes Joda's default zone, so every Joda overload that routes through here
     * hands its Date overload a non-null zone, and that zone is always set on the formatter.
     */
    private fun DateTimeZone?.withDefaultZone(): DateTimeZone = this ?: DateTimeZone.getDefault()

    override val formatSettings: LocaleProvider get() = appLocalesUtils

    override fun getNowAtStartOfDay(): DateTime
        = DateTime.now(DateTimeZone.UTC)

    override fun getNow(): DateTime
        = DateTime.now()

    override fun getCurrentMillis(): Long
        = getNowAtStartOfDay().millis

    override fun getCurrentMonth(): YearMonth
        = YearMonth.now()

    override fun getToday(): LocalDate
        = LocalDate.now()

    override fun getZoneOffset(): Long
        = SystemClock.elapsedRealtime()

    /**
     * The stand-alone pattern LLLL yields only the full month name (for example the word for
     * March), not a time; getLongMonth delegates here.
     */
    override fun getFullTime(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = SimpleDateFormat("LLLL", locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    /**
     * Each call builds a new DateFormat, so no formatter instance or its zone setting is shared
     * between calls or threads; the same holds for the other Date overloads.
     */
    override fun getShortTimeFromDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getTimeInstance(DateFormat.SHORT, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    /**
     * Pairs a FULL date style with a SHORT time style; getFullDateTime delegates here.
     */
    override fun getLongTimeOfDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone()  }.format(date)

    override fun getLongDateTime(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    override fun getLongTime(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getTimeInstance(DateFormat.LONG, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    override fun getFullTimeOfDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getTimeInstance(DateFormat.FULL, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    override fun getShortDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getDateInstance(DateFormat.SHORT, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    fun getFullDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getDateInstance(DateFormat.FULL, locale)
        .apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }
        .format(date)

    override fun getLongDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getDateInstance(DateFormat.LONG, locale)
        .apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }
        .format(date)

    fun getMediumDate(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
        .apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }
        .format(date)

    /**
     * The month is pinned to day 1 and converted to millis in the default zone, and the flags ask
     * for an abbreviated month plus year with no day of month.
     */
    override fun getMediumDateWithoutDay(yearMonth: YearMonth, locale: Locale, timeZone: DateTimeZone?): String
            = DateUtils.formatDateTime(context, yearMonth.toLocalDate(1).toDate().time, DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR)

    override fun getLongDateWithoutDay(yearMonth: YearMonth, locale: Locale): String
            = DateUtils.formatDateTime(context, yearMonth.toLocalDate(1).toDate().time, DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR)

    fun getFullDayName(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = SimpleDateFormat("EEEE", locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    override fun getShortDayName(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = SimpleDateFormat("EEE", locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    /**
     * Uses the device default locale rather than a passed one; formatDateRange compares these
     * four-digit strings to decide whether the two ends share a year.
     */
    override fun getYear(date: Date, timeZone: DateTimeZone?): String
        = SimpleDateFormat("yyyy", Locale.getDefault()).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    /**
     * Reads the user's system 12/24-hour clock setting through the context.
     */
    override fun is24HourFormat(): Boolean
        = android.text.format.DateFormat.is24HourFormat(context)


    override fun getLongDate(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getLongDate(dateTime.toDate(), locale, timezone.withDefaultZone())

    override fun getFullDate(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getFullDate(dateTime.toDate(), locale, timezone.withDefaultZone())

    /**
     * Returns only the month name, because getFullTime formats with the LLLL pattern.
     */
    override fun getLongMonth(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getFullTime(dateTime.toDate(), locale, timezone.withDefaultZone())

    override fun getFullDayName(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getFullDayName(dateTime.toDate(), locale, timezone.withDefaultZone())

    override fun getFullDateTime(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getLongTimeOfDate(dateTime.toDate(), locale, timezone.withDefaultZone())

    /**
     * Yields the zero-padded month number, for example "03" for March, via formatMonthNumber.
     */
    override fun getMonth(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = formatMonthNumber(dateTime.toDate(), locale, timezone.withDefaultZone())

    /**
     * The month is turned into a date at its start, then shown as the short stand-alone month name
     * (LLL).
     */
    override fun getShortMonth(yearMonth: YearMonth, locale: Locale, timeZone: DateTimeZone?): String
        = formatShortMonth(yearMonth.startOfMonth().toDate(), locale, timeZone.withDefaultZone())

    // The start year is left out when both ends fall in the same year
    override fun formatDateRange(from: LocalDate, to: LocalDate): String {
        // Computed for both cases; it is only used when the years match.
        val fromWithoutYear = getMediumDateWithoutYear(from)
        val fromWithYear = getMediumDate(from)
        val toWithYear = getMediumDate(to)
        // For 3 March to 10 March of the same year the start is printed abbreviated without a year
        // and the end as a medium date with a year; if the range crosses into a new year, both
        // ends carry their year.
        return if (getYear(to.toDate()) == getYear(from.toDate())) "$fromWithoutYear - $toWithYear" else "$fromWithYear - $toWithYear"
    }


    override fun getMediumDate(localDate: LocalDate, locale: Locale, timezone: DateTimeZone?): String
        = getMediumDate(localDate.toDate(), locale, timezone.withDefaultZone())

    override fun getMediumDateWithoutYear(localDate: LocalDate, locale: Locale, timezone: DateTimeZone?): String
        = formatDateAbbrev(localDate.toDate(), locale, timezone.withDefaultZone())

    override fun formatDate(date: Date, timeZone: DateTimeZone?): String
        = SimpleDateFormat("dd", Locale.getDefault()).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    override fun getMediumDate(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getMediumDate(dateTime.toDate(), locale, timezone.withDefaultZone())


    override fun getShortDateWithoutYear(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = formatWithoutYear(dateTime.toDate(), locale, timezone.withDefaultZone())

    /**
     * The zone is passed on as given because the LocalDate overload applies the default itself;
     * toLocalDate takes the calendar date in the DateTime's own zone.
     */
    override fun getMediumDateWithoutYear(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getMediumDateWithoutYear(dateTime.toLocalDate(), locale, timezone)

    /**
     * Combines the weekday name, the medium date and the short time, and each part defaults the
     * zone independently through its own overload.
     */
    override fun getFullDayNameWithDateTime(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = "${getFullDayName(dateTime, locale, timezone)}, ${getMediumDate(dateTime, locale, timezone)} ${getShortTime(dateTime, locale, timezone)}"

    override fun getRelativeDateWithTime(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = "${getRelativeDate(dateTime, locale, timezone)}, ${getShortTime(dateTime, locale, timezone)}"


    /**
     * Returns a localized today, yesterday or tomorrow label when dateTime falls on one of those
     * days, and otherwise the result of defaultFormatter.
     */
    override fun getRelativeDate(
        dateTime: DateTime,
        locale: Locale,
        timezone: DateTimeZone?,
        defaultFormatter: (date: DateTime, locale: Locale, timezone: DateTimeZone?) -> String
    ) : String {
        val dtTimeZone = timezone.withDefaultZone()
        // Both the instant and "today" are taken in the same zone, so an instant at 01:00 UTC
        // still counts as the previous day in a zone five hours behind UTC.
        val date = dateTime.withZone(dtTimeZone)
        val today = DateTime.now(dtTimeZone).withTimeAtStartOfDay()
        // The interval is half-open, running from today's midnight up to but excluding the next
        // midnight.
        val todayInterval = Interval(today, Days.ONE)

        val string = when {
            todayInterval.contains(date) -> stringProvider.getLabel(StringResourceIds.calendar_today)
            // An instant at 23:30 the day before lands inside today once a day is added, so it is
            // labelled yesterday; the tomorrow branch mirrors this by subtracting a day.
            todayInterval.contains(date.plusDays(1)) -> stringProvider.getLabel(StringResourceIds.calendar_yesterday)
            todayInterval.contains(date.minusDays(1)) -> stringProvider.getLabel(StringResourceIds.calendar_tomorrow)
            else -> return defaultFormatter(dateTime, locale, timezone)
        }

        return string
    }

    override fun getShortDate(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getShortDate(dateTime.toDate(), locale, timezone.withDefaultZone())

    override fun getMediumDateTime(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = formatDateTimeMedium(dateTime.toDate(), locale, timezone.withDefaultZone())

    override fun getMediumTime(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = formatTimeMedium(dateTime.toDate(), locale, timezone.withDefaultZone())

    /**
     * The LocalTime is placed on today's date in Joda's default zone, so passing a zone other than
     * that default shifts the displayed clock time by the offset difference.
     */
    override fun getShortTime(localTime: LocalTime, locale: Locale, timezone: DateTimeZone?): String
        = getShortTimeFromDate(localTime.toDateTimeToday().toDate(), locale, timezone.withDefaultZone())

    override fun getShortDateTime(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = formatDateTimeShort(dateTime.toDate(), locale, timezone.withDefaultZone())

    override fun getShortTime(dateTime: DateTime, locale: Locale, timezone: DateTimeZone?): String
        = getShortTimeFromDate(dateTime.toDate(), locale, timezone.withDefaultZone())


    /**
     * Numeric day and month with no year, ordered by the context's locale settings rather than by
     * the locale argument.
     */
    fun formatWithoutYear(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)

    /**
     * Abbreviated month and day without the year; the LocalDate and DateTime
     * getMediumDateWithoutYear overloads end up here.
     */
    fun formatDateAbbrev(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)

    /**
     * MM is zero-padded, so January becomes "01".
     */
    fun formatMonthNumber(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = SimpleDateFormat("MM", locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    fun formatShortMonth(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = SimpleDateFormat("LLL", locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    /**
     * Uses MEDIUM for both the date and the time part; getMediumDateTime delegates here.
     */
    fun formatDateTimeMedium(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    /**
     * Uses SHORT for both the date and the time part; getShortDateTime delegates here.
     */
    fun formatDateTimeShort(date: Date, locale: Locale, timeZone: DateTimeZone?): String
            = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    fun formatTimeMedium(date: Date, locale: Locale, timeZone: DateTimeZone?): String
        = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale).apply { if (timeZone != null) this.timeZone = timeZone.toTimeZone() }.format(date)

    /**
     * An empty implementation of the marker interface with no members of its own.
     */
    class DefaultHelper : BaseDateFormatter.DateFormatterMarker

    /**
     * Lets formatCurrent call the deprecated formatOrEmpty without a deprecation warning.
     */
    @Suppress("DEPRECATION")
    companion object SafeFormatter {
        /**
         * Returns an empty string when either the formatter or the date is null, instead of
         * throwing.
         */
        @Deprecated(message = "old code, don't use in new implementation")
        fun formatOrEmpty(dtFormat: SimpleDateFormat?, date: Date?): String
                = if (dtFormat != null && date != null) dtFormat.format(date) else ""
        /**
         * Formats the current moment with the given formatter, and returns an empty string when
         * the formatter is null.
         */
        @Deprecated(message = "old code, don't use in new implementation")
        fun formatCurrent(dtFormat: SimpleDateFormat?): String
                = formatOrEmpty(dtFormat, Date())
    }
}
