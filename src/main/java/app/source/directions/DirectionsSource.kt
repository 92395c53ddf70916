/*
 * A Source contract whose suspending call takes a departure point and a destination point and
 * returns their DistanceAndDuration wrapped in a Resource.
 */
package app.source.directions

import app.directions2.DistanceAndDuration
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface DirectionsSource : Source {
    suspend fun getDirections(
        departure: MapLatLng,
        destination: MapLatLng
    ): Resource<DistanceAndDuration>
}
