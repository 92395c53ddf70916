/*
 * Turns a chosen trip category into preferences and saves them through the repository. The
 * returned flow reports the saved preferences and any source errors.
 */
package oneapp.usecases.tallatra

import tallatra.TallaTraRepository2
import bratenia.TripCategoryUseCase
import bratenia.TripMetrics
import jalnonia.toPreferences
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class SetTallaTraPreferencesUC(
    private val repository: TallaTraRepository2,
) : TripCategoryUseCase {

    override fun getTripsByCategory(tripCategory: TripCategory?): Flow<TripMetrics> {
        // runSuspend receives a loading state and a mapper that wraps any thrown error as a
        // Generic-source error state.
        return runSuspend(
            TallaTraPreferencesState(isLoading = true),
            { t -> TallaTraPreferencesState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic()))) }
        ) {
            // A null category is passed to toPreferences as is.
            val preferences = tripCategory.toPreferences()
            val preferencesState = repository.updatePreferences(preferences)
            TallaTraPreferencesState(
                errors = preferencesState.collectSources(),
                preferences = preferencesState.preferences.data,
            )
        }
    }
}
