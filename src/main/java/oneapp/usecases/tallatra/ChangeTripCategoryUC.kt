/*
 * Maps the repository's trip-detail stream for one trip and category into ChangeTripCategoryState
 * values. runFlow receives a loading state and a lambda that wraps a throwable into a state
 * holding one error with a default data source.
 */
package oneapp.usecases.tallatra

import tallatra.TallaTraRepository2
import bratenia.TripSummariesUseCase
import bratenia.TripSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isNoContent

internal class ChangeTripCategoryUC(
    private val repository: TallaTraRepository2,
) : TripSummariesUseCase {

    override fun loadTripSummaries(tripId: String, category: TripCategory): Flow<TripSummary> =
        runFlow<ChangeTripCategoryState>(
            ChangeTripCategoryState(isLoading = true),
            { t -> ChangeTripCategoryState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Default()))) },
        ) {
            // Each emission from observeTripDetail becomes one state, and only its errors are
            // carried over.
            repository.observeTripDetail(tripId, category).map {
                ChangeTripCategoryState(
                    // Any no-content error clears the whole error list
                    errors = if (it.collectSources()
                            .any { it.throwable.isNoContent() }
                    ) {
                        // Example: sources [timeout, no-content] give an empty list, so the
                        // timeout is dropped too.
                        listOf()
                    } else {
                        it.collectSources()
                    },
                )
            }
        }
}
