/*
 * Fetches details for a selected place id. selectPlace and reset write queryState, and invoke maps
 * each distinct id to a repository fetch through mapLatest, so selecting another id cancels a
 * fetch still running. Unlike the search, there is no debounce, and a zero-length id yields an
 * empty state.
 */
package oneapp.usecases.map.places

import app.search4.PlaceUseCase
import app.search4.ResultProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import places.aggregation.PlacesRepository2

class RetrievePlaceUC(
    private val placesRepository: PlacesRepository2,
) : PlaceUseCase {

    private val queryState = MutableStateFlow(String.empty)

    override operator fun invoke(): Flow<ResultProvider> = runFlow(RetrievePlaceState(
        isLoading = true
    ), ::toErrorState) {
        buildDebouncedQuery()
            .mapLatest { placeId ->
                if (placeId.length <= 0) return@mapLatest RetrievePlaceState()

                // This is reached only for an id with at least one character.
                placesRepository.fetchPlace(placeId)
                    .run {
                        // Repository errors are kept, and the result stays null when the source
                        // returned no data.
                        RetrievePlaceState(
                            errors = errors,
                            result = sourceData.data
                        )
                    }
            }
    }

    /**
     * Wraps an exception as one internal-source error state.
     */
    private fun toErrorState(t: Throwable) =
        RetrievePlaceState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Internal())))

    override fun reset() {
        queryState.value = String.empty
    }


    override fun selectPlace(placeId: String) {
        queryState.value = placeId
    }

    /**
     * There is no debounce here, so each newly selected id is fetched at once, while selecting the
     * same id twice in a row triggers no refetch.
     */
    private fun buildDebouncedQuery() =
        queryState
            .distinctUntilChanged(::isSameQuery)

    private fun isSameQuery(old: String, new: String) = old == new

}
