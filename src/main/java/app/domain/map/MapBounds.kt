/*
 * Builds a lat/lng box around a centre by turning a radius into degrees. Example: 111.2 km at
 * latitude 60 gives ±1° of latitude but ±2° of longitude, since cos 60° is 0.5. Near the poles,
 * the longitude span grows very large.
 */
package app.domain.map

import kotlin.math.PI
import kotlin.math.cos
import oneapp.domain.dto.map.MapLatLng

data class MapBounds(val southwest: MapLatLng, val northeast: MapLatLng) {
    companion object {
        fun fromCenterAndRadius(latLng: MapLatLng, radius: Distance): MapBounds {
            val lat = latLng.lat
            val lng = latLng.lng
            val latRadius = lat * (PI / 180)

            // About 111.2 km per degree; longitude degrees shrink with cos(latitude)
            val latitudeRadiusInDegrees = radius.kilometers / 111.2
            val longitudeRadiusInDegrees =
                radius.kilometers / (111.2 * cos(latRadius))

            return MapBounds(
                MapLatLng(lat - latitudeRadiusInDegrees, lng - longitudeRadiusInDegrees),
                MapLatLng(lat + latitudeRadiusInDegrees, lng + longitudeRadiusInDegrees)
            )
        }
    }
}
