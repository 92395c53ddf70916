/*
 * Declares formatting of a time amount given in a chosen input unit into text, with an optional
 * cap on the largest unit used for rounding that defaults to days.
 */
package oneapp.domain.internal.countryspecific

interface TimeFormatter {
    enum class TimeFormat {
        MILLIS, SECONDS, MINUTES, HOURS
    }

    enum class TimeRoundFormat {
        MINUTES, HOURS, DAYS
    }

    fun formatDouble(
        time: Double?,
        format: TimeFormat,
        outputMaxRoundedTo: TimeRoundFormat = TimeRoundFormat.DAYS
    ): String

    fun formatIntegerRounded(
        time: Int?,
        format: TimeFormat,
        outputMaxRoundedTo: TimeRoundFormat = TimeRoundFormat.DAYS
    ): String

    fun formatInteger(time: Int?, format: TimeFormat): String
}
