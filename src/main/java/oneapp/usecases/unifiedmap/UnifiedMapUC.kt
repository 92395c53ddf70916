/*
 * Turns map position, filter and refresh inputs into a stream of POI states for one station type.
 * updatePosition, setFilters and refresh write three state flows. observePois combines them into
 * debounced requests, drops repeats, and runs each new request through the repository, emitting
 * loading first and cancelling any older search. No search runs until a position is set and
 * refresh has been called.
 */
package oneapp.usecases.unifiedmap

import app.bridevio.MapFilter
import app.poi.aggregate.ChargingStationRepository
import app.poi2.POISearchPosition
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import map.poi.PoiState
import map.poi.PoiUseCase
import oneapp.domain.dto.unifiedmap.poi.HrFuelStationRequestData
import oneapp.domain.dto.unifiedmap.poi.POIBase.StationType
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.dto.unifiedmap.poi.POISearchRequest2
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import poi.mapping.toPoiFilter
import poi.mapping.toPoiStatusFilter

class UnifiedMapUC(
    private val poiRepository: ChargingStationRepository,
) : PoiUseCase {
    private val positionFlow = MutableStateFlow<POISearchPosition?>(null)
    private val filtersFlow = MutableStateFlow<MapFilter?>(null)
    private val refreshFlow = MutableStateFlow<UUID?>(null)

    /**
     * The 250 ms debounce turns a burst of changes into one request. With no charging or hydrogen
     * filter, hydrogen searches send the default statuses and other types send null station data.
     */
    private fun searchParametersFlow(type: StationType) =
        combine(positionFlow.filterNotNull(), filtersFlow) { position, filters ->
                val stationData = when (filters) {
                    is MapFilter.ChargingStationsFilter -> filters.toPoiFilter()
                    is MapFilter.HydrogenStationsFilter -> filters.toPoiStatusFilter()
                    else -> if (type == StationType.HrFuelStation)
                        HrFuelStationRequestData(HrFuelStationRequestData.defaultStatuses) else null
                }

                val searchPosition = POISearchRequest2(position, listOf(type), stationData)
                searchPosition
            }
            .combine(refreshFlow.filterNotNull()) { request, controlChange ->
                request to controlChange
            }
            .debounce(250)

    override fun updatePosition(position: POISearchPosition) {
        positionFlow.value = position
    }

    override fun setFilters(filters: MapFilter?) {
        filtersFlow.value = filters
    }

    override fun observePois(
        type: StationType
    ): Flow<PoiState> {
        return runFlow(UnifiedMapState(isLoading = true), Companion::errorState) {
            searchParametersFlow(type)
                // A new search starts only when the refresh token or the station data changes
                .distinctUntilChanged { a, b ->
                    a.second == b.second && a.first.stationData == b.first.stationData
                }
                .flatMapLatest { (searchParameters, _) ->
                    flow {
                        val response = poiRepository.searchPois(searchParameters)
                        // A null remote payload becomes an empty POISearch, and the searched area
                        // becomes the state's position.
                        emit(
                            UnifiedMapState(
                                errors = response.errors,
                                poiSearchResult = response.remoteSource.data ?: POISearch(emptyList()),
                                requestedArea = searchParameters.position,
                            )
                        )
                    }
                        .onStart {
                            // This is emitted before every search that flatMapLatest starts, so
                            // each new request shows loading.
                            emit(
                                UnifiedMapState(
                                    isLoading = true,
                                )
                            )
                        }
                }
        }
    }

    override fun refresh() {
        // A fresh random UUID differs from the current value, so the state flow accepts it and
        // distinctUntilChanged lets the search rerun even with unchanged parameters.
        refreshFlow.tryEmit(UUID.randomUUID())
    }

    override fun reset() {
        // filterNotNull drops null, so running collectors keep their last token, while a collector
        // starting after reset waits for the next refresh.
        refreshFlow.tryEmit(null)
    }

    companion object {
        /**
         * Wraps a thrown error as a Resource.Error with a use-case source, with loading off and an
         * empty result.
         */
        private fun errorState(
            error: Throwable
        ) = UnifiedMapState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
        )
    }
}
