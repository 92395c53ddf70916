/*
 * Turns durations into short readable strings, using unit labels resolved through stringProvider
 * from unitTypeManager resource IDs. formatDouble and formatIntegerRounded both pass their input
 * to makeDurationString. That method reduces the input to whole minutes, then splits it into day,
 * hour and minute parts according to the rounding target. formatInteger instead converts to whole
 * seconds and appends the seconds label.
 */
package app.format.units

import app.strings.StringResolver
import app.units.UnitTypeManager
import kotlin.math.roundToInt
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.domain.internal.countryspecific.TimeFormatter.TimeFormat
import oneapp.domain.internal.countryspecific.TimeFormatter.TimeRoundFormat
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.roundMinutesToHours

class TimeFormatterImpl(
        private val stringProvider: StringResolver,
        private val unitTypeManager: UnitTypeManager,
) : TimeFormatter {

    private fun makeDurationString(
            time: Double,
            format: TimeFormat,
            outputMaxRoundedTo: TimeRoundFormat,
    ): String {
        val minShort = stringProvider.getLabel(unitTypeManager.minuteShort)
        val hShort = stringProvider.getLabel(unitTypeManager.hourShort)
        val dayShort = stringProvider.getLabel(unitTypeManager.dayShort)

        // SECONDS and MILLIS rely on the roundMinutesToHours extension, and its result is treated
        // as whole minutes from here on; HOURS 1.5 becomes 90.
        val totalMinuteRaw = when (format) {
            TimeFormat.MILLIS -> (time / 1_000.0).roundMinutesToHours().toInt()
            TimeFormat.SECONDS -> time.roundMinutesToHours().toInt()
            TimeFormat.MINUTES -> time.roundToInt()
            TimeFormat.HOURS -> (time * 60).roundToInt()
        }

        // меньше часа: выводим только минуты
        if (totalMinuteRaw < 60) {
            // Double.MIN_VALUE is the smallest positive double, so only inputs above zero and up
            // to one minute print the less-than-one label. Zero falls through to the rounded
            // count, and MINUTES or HOURS inputs never take this branch.
            if ((time in Double.MIN_VALUE..60.0 && format == TimeFormat.SECONDS) ||
                    (time in Double.MIN_VALUE..60_000.0 && format == TimeFormat.MILLIS)
            ) {
                return "<1 $minShort"
            }
            return "$totalMinuteRaw $minShort"
        }

        // Example with 1500 minutes: DAYS gives 1 day, 25 % 24 = 1 hour and 0 minutes, so the
        // result has only day and hour parts; HOURS gives 25 hours; MINUTES gives 1500 minutes
        // alone.
        val daysSum = (totalMinuteRaw / 1440.0).toInt()
        val daysRez = if (daysSum != 0 && outputMaxRoundedTo == TimeRoundFormat.DAYS) {
            "$daysSum $dayShort"
        } else {
            String.empty()
        }

        // при округлении до часов часы не переносятся в дни
        val hours = ((totalMinuteRaw / 60.0) % (if (outputMaxRoundedTo == TimeRoundFormat.HOURS) {
            Int.MAX_VALUE
        } else {
            24
        })).toInt()
        val hoursRez = if (hours != 0 && outputMaxRoundedTo != TimeRoundFormat.MINUTES) {
            "$hours $hShort"
        } else {
            String.empty()
        }

        // With MINUTES the whole total stays in minutes, because the hour part was suppressed
        // above.
        val minutes = when (outputMaxRoundedTo) {
            TimeRoundFormat.MINUTES -> totalMinuteRaw
            else -> (totalMinuteRaw % 60.0).toInt()
        }
        val minutesRez = if (minutes == 0) {
            String.empty()
        } else {
            "$minutes $minShort"
        }

        // Empty parts are dropped before joining, so no doubled spaces appear.
        return listOf(daysRez, hoursRez, minutesRez)
                .filter { it.isNotBlank() }
                .joinToString(separator = " ") { it }
    }

    override fun formatDouble(time: Double?, format: TimeFormat, outputMaxRoundedTo: TimeRoundFormat): String {
        return makeDurationString(time ?: 0.0, format, outputMaxRoundedTo)
    }

    override fun formatIntegerRounded(time: Int?, format: TimeFormat, outputMaxRoundedTo: TimeRoundFormat): String {
        return makeDurationString((time ?: 0).toDouble(), format, outputMaxRoundedTo)
    }

    override fun formatInteger(time: Int?, format: TimeFormat): String {
        // MILLIS uses integer division, so 1999 ms becomes 1, and null becomes 0. The label
        // follows the number with no space.
        return (time?.let {
            when (format) {
                TimeFormat.SECONDS -> it
                TimeFormat.MINUTES -> it * 60
                TimeFormat.HOURS -> it * 3_600
                TimeFormat.MILLIS -> it / 1_000
            }
        } ?: 0).toString() + stringProvider.getLabel(unitTypeManager.secondShort)
    }
}
