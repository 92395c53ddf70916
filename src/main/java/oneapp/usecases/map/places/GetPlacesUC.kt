/*
 * Turns typed text into place-search states. setQuery and reset write queryState, and invoke
 * builds a flow that debounces that text and pairs it with the latest user location. Queries long
 * enough are sent to the repository, and mapLatest cancels a search when a newer query or location
 * arrives. Interruptions end the flow quietly, while other errors propagate.
 */
package oneapp.usecases.map.places

import app.search4.ItemsUseCase
import app.search4.SearchUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import location.LocationUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isInterruption
import places.aggregation.PlacesRepository2

class GetPlacesUC(
    private val placesRepository: PlacesRepository2,
    private val getLastKnownUserLocationUC: LocationUseCase
) : SearchUseCase {

    private val queryState = MutableStateFlow(String.empty)

    override fun invoke(minLengthQuery: Int): Flow<ItemsUseCase> = runFlow(GetPlacesState(
        isLoading = true
    ), ::toErrorState) {
        // combine emits only after both sources have emitted once, and afterwards on a change in
        // either, so a location update re-runs the current query.
        buildDebouncedQuery()
            .combine(getLastKnownUserLocationUC.invoke()) { query, userCoordinates ->
                query to userCoordinates
            }
            .mapLatest { (query, userCoordinates) ->
                if (query.length < minLengthQuery) return@mapLatest GetPlacesState()

                // This is reached only when the query length is at least minLengthQuery; with a
                // minimum of 3, "ab" yields an empty state without a repository call.
                placesRepository.searchPlaces(query, userCoordinates.location)
                    .run {
                        // Repository errors are passed through, and null data becomes an empty
                        // prediction list.
                        GetPlacesState(
                            errors = errors,
                            predictions = sourceData.data ?: emptyList()
                        )
                    }
            }
    }.catch {
        // Interruptions (directly or as the cause) end the flow silently
        if (it.isInterruption() || it.cause?.isInterruption() == true) return@catch
        // Any other throwable is rethrown to the collector.
        throw it
    }

    /**
     * Wraps an exception as a single error tagged with an internal data source.
     */
    private fun toErrorState(t: Throwable) =
        GetPlacesState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Internal())))

    /**
     * The cleared value still passes through the same debounce as typed text.
     */
    override fun reset() {
        queryState.value = String.empty
    }

    /**
     * Equal consecutive values are dropped, and a value is passed on only after 200 ms without a
     * newer one, so fast typing issues one search.
     */
    private fun buildDebouncedQuery() =
        queryState
            .distinctUntilChanged(::isSameQuery)
            .debounce(200L)

    private fun isSameQuery(old: String, new: String) = old == new

    /**
     * Each call replaces the previous query, and only the latest value survives the debounce.
     */
    override fun setQuery(query: String) {
        queryState.value = query
    }
}
