/*
 * Immutable routing state holding errors, a loading flag and an optional distance-and-duration
 * result, which Route2 reads as path.
 */
package oneapp.usecases.map.directions

import app.directions2.DistanceAndDuration
import app.route.Route2
import oneapp.domain.internal.bases.source.Resource

data class GetDirectionsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val directionsResult: DistanceAndDuration? = null
) : Route2 {
    override val path: DistanceAndDuration? get() = directionsResult
}
