/*
 * Turns a guest profile's distance and duration reset times, stored as UTC "HH:mm:ss" strings,
 * into DateTimes on today's UTC date, shifted to the default zone.
 */
@file:JvmName("GuestProfileResetTimesKt")

package app.domain.mapping

import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile
import oneapp.utilsnative.extensions.parseUtcDateTime
import oneapp.utilsnative.extensions.toDefaultZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

private fun parseTime(time: String): DateTime {
    val calendar = DateTime.now(DateTimeZone.UTC).toMutableDateTime()

    val parsed = time.parseUtcDateTime("HH:mm:ss")
    calendar.hourOfDay = parsed.hourOfDay
    // Only hours and minutes come from the string; seconds and milliseconds keep the values of
    // now.
    calendar.minuteOfDay = parsed.minuteOfDay

    return calendar.toDateTime().toDefaultZone()
}

fun GuestProfileSettingsProfile.getDistanceResetTime() = parseTime(distanceResetTime)

fun GuestProfileSettingsProfile.getDurationResetTime() = parseTime(durationResetTime)
