/*
 * Records a location as a recent destination through the repository and exposes the outcome as a
 * StoreRecentDestinationState flow. runSuspend gets a loading state to start with and toErrorState
 * for failures.
 */
package oneapp.usecases.albelio

import app.albelio.aggregator.AlbeLioRepository2
import kotlinx.coroutines.flow.Flow
import locations.LocationDetails
import fenrivan.DestinationItemUseCase
import fenrivan.DestinationState
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class StoreRecentDestinationUC(
    private val albeLioRepository: AlbeLioRepository2,
) : DestinationItemUseCase {

    override fun observeItem(locationDetails: LocationDetails): Flow<DestinationState> =
        runSuspend(
            startWith = StoreRecentDestinationState(isLoading = true),
            onError = ::toErrorState,
        ) {
            // The repository result's collected errors are the error list; no location is
            // returned here.
            val state = albeLioRepository.insertMyDestinationRecent(locationDetails)
            StoreRecentDestinationState(
                errors = state.collectSources(),
            )
        }

    /**
     * Turns a thrown exception into a one-element error list tagged with DataSource2.UseCase, the
     * same shape as the other use cases' error states.
     */
    private fun toErrorState(it: Throwable) =
        StoreRecentDestinationState(
            errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())),
        )
}
