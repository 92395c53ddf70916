/*
 * Suspending lookup of directions between two coordinates, answered with an aggregator.
 */
package app.directions

import oneapp.domain.dto.map.MapLatLng

interface DirectionsRepository2 {
    suspend fun getDirections(
        departure: MapLatLng,
        destination: MapLatLng
    ): GetDirectionsSourceAggregator
}
