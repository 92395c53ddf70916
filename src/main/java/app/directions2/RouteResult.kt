/*
 * Outcome of a route computation. The inherited distance and duration items reuse the raw numbers,
 * with the text from Double.toString, so 1500.0 shows as "1500.0".
 */
package app.directions2

import oneapp.domain.dto.map.MapLatLng

class RouteResult(
    val isSuccessful: Boolean,
    val positions: List<MapLatLng> = emptyList(),
    val distanceInMeters: Double = 0.0,
    val durationTimeInSec: Double = 0.0,
) : DistanceAndDuration(
        ValueItem(distanceInMeters.toString(), distanceInMeters),
        ValueItem(durationTimeInSec.toString(), durationTimeInSec),
    )
