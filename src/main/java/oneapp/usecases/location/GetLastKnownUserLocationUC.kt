/*
 * Fetches the last known user location from LocationSource once and reports it as a Flow of
 * location states. It builds the flow through runSuspend, passing a loading state as startWith and
 * an exception-to-state mapper as onError.
 */
package oneapp.usecases.location

import app.domain.aggregators.LocationSource
import kotlinx.coroutines.flow.Flow
import location.LocationState2
import location.LocationUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetLastKnownUserLocationUC(
    private val userLocationRepository: LocationSource,
) : LocationUseCase {
    override fun invoke(): Flow<LocationState2> =
        runSuspend(
            startWith = GetLastKnownUserLocationState(
                isLoading = true,
            ),
            onError = { it.toErrorState() },
        ) {
            // Errors from the repository's sources are gathered into the state. The coordinate
            // comes from sourceData and may be null.
            val sources = userLocationRepository.getLastKnownLocation()
            GetLastKnownUserLocationState(
                errors = sources.collectSources(),
                isLoading = false,
                location = sources.sourceData.data
            )
        }

    /**
     * Wraps a thrown exception as a single use-case-typed error, with no location.
     */
    private fun Throwable.toErrorState(): GetLastKnownUserLocationState {
        val error = Resource.Error<Nothing>(
            throwable = this,
            type = DataSource2.UseCase()
        )

        return GetLastKnownUserLocationState(
            errors = listOf(error),
            isLoading = false,
            location = null,
        )
    }
}
