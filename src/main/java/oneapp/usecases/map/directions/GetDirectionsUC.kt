/*
 * Computes a route between two coordinates by asking DirectionsRepository2 once. It turns the
 * answer, or a thrown exception, into GetDirectionsState values on a Flow built through
 * runSuspend.
 */
package oneapp.usecases.map.directions

import app.directions.DirectionsRepository2
import app.route.Route2
import app.route.RouteCalculationUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetDirectionsUC(
    private val directionsRepository: DirectionsRepository2
) : RouteCalculationUseCase {
    /**
     * Both points are passed to the repository unchanged, departure first and destination second.
     */
    override fun calculateRoute(
        departure: MapLatLng,
        destination: MapLatLng,
    ): Flow<Route2> =
        runSuspend(
            startWith = GetDirectionsState(
                isLoading = true
            ),
            onError = { it.toErrorState() },
        ) {
            val directionData =
                directionsRepository.getDirections(departure, destination)
            // Errors from the repository's sources go into errors. The distance and duration come
            // from sourceData and stay null if it holds none.
            GetDirectionsState(
                errors = directionData.collectSources(),
                isLoading = false,
                directionsResult = directionData.sourceData.data
            )
        }

    /**
     * Maps a thrown exception to one use-case-typed error with no directions result.
     */
    private fun Throwable.toErrorState(): GetDirectionsState {
        val error = Resource.Error<Nothing>(
            throwable = this,
            type = DataSource2.UseCase()
        )
        return GetDirectionsState(
            errors = listOf(error),
            isLoading = false,
            directionsResult = null,
        )
    }
}
