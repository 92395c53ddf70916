/*
 * Declares a lookup from a map coordinate to a Joda time zone, returning null when none is
 * resolved.
 */
package app.geo

import oneapp.domain.dto.map.MapLatLng
import org.joda.time.DateTimeZone

interface TimeZoneResolver {
    fun resolveTimeZone(latLng: MapLatLng): DateTimeZone?
}
