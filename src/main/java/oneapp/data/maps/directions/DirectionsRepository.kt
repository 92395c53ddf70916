/*
 * Direction requests go straight to the directions source, and whatever it returns is wrapped in a
 * GetDirectionsSourceAggregator, with no validation, caching or error handling added.
 */
package oneapp.data.maps.directions

import app.directions.DirectionsRepository2
import app.directions.GetDirectionsSourceAggregator
import app.source.directions.DirectionsSource
import oneapp.domain.dto.map.MapLatLng

internal class DirectionsRepository(private val source: DirectionsSource) : DirectionsRepository2 {
    override suspend fun getDirections(
        departure: MapLatLng,
        destination: MapLatLng
    ): GetDirectionsSourceAggregator {
        // Named arguments keep departure and destination matched to the source's parameters,
        // whatever order it declares them in.
        val result = source.getDirections(
            departure = departure,
            destination = destination
        )

        return GetDirectionsSourceAggregator(
            sourceData = result
        )
    }

}
