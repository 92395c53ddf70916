/*
 * Holds the inputs for one directions request and picks the travel mode to use. Driving, transit
 * and driving-with-traffic are kept as given, while any other mode becomes driving when the path
 * is long.
 */
package app.directions2

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.directions.DirectionAccuracy
import oneapp.domain.dto.map.directions.TravelMode

data class DirectionParam(
    val origin: MapLatLng,
    val destination: MapLatLng,
    val travelMode: TravelMode,
    val accuracy: DirectionAccuracy,
    val additionalPoints: List<MapLatLng> = emptyList(),
) {
    /**
     * With no additional points this is the origin-to-destination distance. Otherwise it sums only
     * the legs between consecutive additional points, so origin and destination are left out:
     * points A, B, C give AB + BC, and a single point gives 0.
     */
    private fun calculatePathDistance(): Double =
        if (additionalPoints.isEmpty()) {
            origin
                .calculateDistanceInMetersTo(destination)
        } else {
            additionalPoints
                .zipWithNext()
                .sumOf { it.first.calculateDistanceInMetersTo(it.second) }
        }

    fun getEffectiveTravelMode(): TravelMode =
        when (travelMode) {
            TravelMode.DRIVING,
            TravelMode.TRANSIT,
            TravelMode.DRIVING_TRAFFIC, -> travelMode

            // Paths longer than 500 km fall back to driving.
            else -> if (calculatePathDistance() > 500_000) TravelMode.DRIVING else travelMode
        }

    companion object
}
