/*
 * Holds one location update's coordinates and an optional error; the defaults mean no error, GPS
 * on and permissions granted.
 */
package location2

import oneapp.domain.dto.map.MapLatLng

data class MapLocation(
    val locations: List<MapLatLng>?,
    val lastLocation: MapLatLng?,
    val exception: Exception? = null,
    val isGPSTurnedOff: Boolean = false,
    val isPermissionsGranted: Boolean = true
)
