/*
 * Merges a typed query, a place search stream and the recent-places stream into one
 * SearchPlacesForStationsState stream. search() writes the query into queryFlow and forwards it to
 * the search use case, while invoke() combines both result streams with the current query, so each
 * new query or result yields a fresh state. runFlow is given a loading state and an onError mapper
 * that builds a generic-source error state.
 */
package oneapp.usecases.unifiedmap.stations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isInterruption
import app.poi.usecase.PoiListUseCase
import app.poi.usecase.PoiSearchResult
import app.poi.usecase.PoiSearchUseCase
import app.search4.SearchUseCase

class SearchPlacesForStationsUC(
    private val getRecentChargingStationPlacesUC: PoiListUseCase,
    private val getPlacesUC: SearchUseCase,
) : PoiSearchUseCase {

    /**
     * Starts empty so combine has a query value before search is ever called.
     */
    private val queryFlow = MutableStateFlow(String.empty())

    override fun invoke(): Flow<PoiSearchResult> {
        val loadingState = SearchPlacesForStationsState(isLoading = true)

        return runFlow(loadingState, onError = { t ->
            SearchPlacesForStationsState(
                errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic())),
            )
        }) {
            // combine emits only after all three flows have emitted, then again whenever any of
            // them does. Loading is reported only for a non-blank query, so a blank query while
            // the search is still loading gives isLoading false.
            combine(
                queryFlow,
                getPlacesUC.invoke(),
                getRecentChargingStationPlacesUC.invoke(),
            ) { query, searchedPlacesResult, recentSearchedPlacesResult ->
                val loading = query.isNotBlank() && searchedPlacesResult.isLoading

                val searchedPlaces = searchedPlacesResult.items
                val recentSearchedPlaces = recentSearchedPlacesResult.pois
                // Search errors come first, then recent-place errors.
                val errors = searchedPlacesResult.errors + recentSearchedPlacesResult.errors

                SearchPlacesForStationsState(
                    errors = errors,
                    isLoading = loading,
                    query = query,
                    searchResults = searchedPlaces,
                    recentPlaces = recentSearchedPlaces,
                )
            }
        }.catch { exception ->
            // Interruptions (directly or as the cause) end the flow quietly; anything else is rethrown
            if (!exception.isInterruption() && exception.cause?.isInterruption() != true) {
                throw exception
            }
        }
    }

    override fun search(newQuery: String) {
        // The local query feeds the state's query and loading flag, and setQuery hands the same
        // text to the search use case.
        queryFlow.value = newQuery
        getPlacesUC.setQuery("$newQuery")
    }
}
