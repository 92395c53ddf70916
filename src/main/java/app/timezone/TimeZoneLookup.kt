package app.timezone

import kotlin.math.roundToInt

/**
 * Time zone id for a point, without a zone map: the nautical zone of the longitude (15 degrees per
 * hour), as an "Etc/GMT" id that DateTimeZone.forID knows. The Etc sign is inverted: 75 degrees
 * east (UTC+5) gives "Etc/GMT-5". Null for a point outside the valid range.
 */
object TimeZoneLookup {
    fun findTimeZoneId(lat: Double, lng: Double): String? {
        if (lat !in -90.0..90.0 || lng !in -180.0..180.0) return null
        val offsetHours = (lng / 15.0).roundToInt()
        return when {
            offsetHours == 0 -> "Etc/GMT"
            offsetHours > 0 -> "Etc/GMT-$offsetHours"
            else -> "Etc/GMT+${-offsetHours}"
        }
    }
}
