package oneapp.domain.dto.vehicle.remote

import oneapp.domain.dto.bases.Day
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

/**
 * Compares local and UTC calendar dates. For example, Monday 23:30 UTC in a UTC+2 zone is Tuesday
 * locally, a difference of +1, so MONDAY becomes TUESDAY. Across a year boundary the difference is
 * still ±1.
 */
fun List<Day>.toLocalWeekdays(dateTimeUTC: DateTime): List<Day> {
    return when (Days.daysBetween(dateTimeUTC.toLocalDate(), dateTimeUTC.withZone(DateTimeZone.getDefault()).toLocalDate()).days) {
        -1 -> this.shiftBackOneDay()
        1 -> this.shiftForwardOneDay()
        else -> this
    }
}

/**
 * The inverse of toLocalWeekdays for the same instant.
 */
fun List<Day>.toUtcWeekdays(dateTimeUTC: DateTime): List<Day> {
    return when (Days.daysBetween(dateTimeUTC.toLocalDate(), dateTimeUTC.withZone(DateTimeZone.getDefault()).toLocalDate()).days) {
        -1 -> this.shiftForwardOneDay()
        1 -> this.shiftBackOneDay()
        else -> this
    }
}

/**
 * Wraps MONDAY to SUNDAY and keeps order and duplicates.
 */
private fun List<Day>.shiftBackOneDay(): List<Day> {
    return map {
        when (it) {
            Day.MONDAY -> Day.SUNDAY
            Day.TUESDAY -> Day.MONDAY
            Day.WEDNESDAY -> Day.TUESDAY
            Day.THURSDAY -> Day.WEDNESDAY
            Day.FRIDAY -> Day.THURSDAY
            Day.SATURDAY -> Day.FRIDAY
            Day.SUNDAY -> Day.SATURDAY
        }
    }
}

private fun List<Day>.shiftForwardOneDay(): List<Day> {
    return map {
        when (it) {
            Day.MONDAY -> Day.TUESDAY
            Day.TUESDAY -> Day.WEDNESDAY
            Day.WEDNESDAY -> Day.THURSDAY
            Day.THURSDAY -> Day.FRIDAY
            Day.FRIDAY -> Day.SATURDAY
            Day.SATURDAY -> Day.SUNDAY
            Day.SUNDAY -> Day.MONDAY
        }
    }
}
