/*
 * Formats a trip's timed location as display text through four extension functions. Each one first
 * looks up a time zone from the location's coordinates, then passes that zone to every formatter
 * call it makes. The receiver, its location and its date may each be null.
 */
package app.trip.format

import app.datetime.DateFormatter
import app.geo.TimeZoneResolver
import oneapp.domain.dto.tallatra.TripItem
import oneapp.utilsnative.extensions.orEmpty

// Dates are formatted in the time zone of the location; an empty string is returned when no date is set.
fun TripItem.TimedLocation?.formatDate(
    timeZoneMapManager: TimeZoneResolver,
    dateTimeManager: DateFormatter,
): String {
    // This lookup runs even when no date is set. A missing receiver or location leaves the zone
    // null, and the date formatter is then called with that null.
    val timeZone = this?.location?.let { latLng ->
        timeZoneMapManager.resolveTimeZone(latLng)
    }
    return this?.date?.let { date ->
        dateTimeManager.getFullDate(date, timezone = timeZone)
    }.orEmpty()
}

/**
 * Joins the full day name and the medium date with a comma and a space.
 */
fun TripItem.TimedLocation?.formatDateAndTime(
    timeZoneMapManager: TimeZoneResolver,
    dateTimeManager: DateFormatter,
): String {
    val timeZone = this?.location?.let { latLng ->
        timeZoneMapManager.resolveTimeZone(latLng)
    }
    return this?.date?.let { date ->
        dateTimeManager.getFullDayName(date, timezone = timeZone) +
            ", " +
            dateTimeManager.getMediumDate(date, timezone = timeZone)
    }.orEmpty()
}

/**
 * Joins the medium date and the medium time with a comma and a space.
 */
fun TripItem.TimedLocation?.formatTimeAndOffset(
    timeZoneMapManager: TimeZoneResolver,
    dateTimeManager: DateFormatter,
): String {
    val timeZone = this?.location?.let { latLng ->
        timeZoneMapManager.resolveTimeZone(latLng)
    }
    return this?.date?.let { date ->
        dateTimeManager.getMediumDate(date, timezone = timeZone) +
            ", " +
            dateTimeManager.getMediumTime(date, timezone = timeZone)
    }.orEmpty()
}

/**
 * Produces only the short time format of the date.
 */
fun TripItem.TimedLocation?.formatShortDate(
    timeZoneMapManager: TimeZoneResolver,
    dateTimeManager: DateFormatter,
): String {
    val timeZone = this?.location?.let { latLng ->
        timeZoneMapManager.resolveTimeZone(latLng)
    }
    return this?.date?.let { date ->
        dateTimeManager.getShortTime(date, timezone = timeZone)
    }.orEmpty()
}
