/*
 * Reads the TallaTra preferences once from the repository through runSuspend and exposes them as a
 * TripMetrics flow. A loading state and a throwable-to-error-state lambda are passed alongside.
 */
package oneapp.usecases.tallatra

import tallatra.TallaTraRepository2
import bratenia.TripMetrics
import bratenia.TripMetricsFlowUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetTallaTraPreferencesUC(
    private val repository: TallaTraRepository2
) : TripMetricsFlowUseCase {

    override operator fun invoke(): Flow<TripMetrics> =
        runSuspend(
            TallaTraPreferencesState(isLoading = true),
            { t -> TallaTraPreferencesState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Default()))) },
        ) {
            // The aggregator supplies both the error list and the preferences data, and the data
            // is kept even when errors exist.
            val aggregator = repository.getPreferences()
            TallaTraPreferencesState(
                errors = aggregator.collectSources(),
                preferences = aggregator.preferences.data
            )
        }
}
