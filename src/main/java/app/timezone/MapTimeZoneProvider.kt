/*
 * Resolves a map coordinate to a Joda DateTimeZone by looking up its zone id, and returns null
 * when no id is found. DateTimeZone.forID throws for an id Joda does not recognise.
 */
package app.timezone

import app.geo.TimeZoneResolver
import oneapp.domain.dto.map.MapLatLng
import org.joda.time.DateTimeZone

class MapTimeZoneProvider : TimeZoneResolver {
    override fun resolveTimeZone(latLng: MapLatLng): DateTimeZone? {
        val timeZoneId = TimeZoneLookup.findTimeZoneId(latLng.lat, latLng.lng)
        return timeZoneId?.let { DateTimeZone.forID(timeZoneId) }
    }
}
