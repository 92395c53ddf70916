/*
 * Streams the details of one station. Each value of the refresh trigger restarts a pipeline: it
 * waits for the user's location (and, for charging stations, the user rating), loads the station
 * from the repository for that location, and emits a state with the details and the errors
 * collected from the repository. A loading state comes first on each restart, and thrown errors
 * are mapped by errorState through runFlow. refresh() and streamDetails share refreshTrigger.
 */
package oneapp.usecases.unifiedmap.stations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import location.LocationState2
import location.LocationUseCase
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository
import app.poi.usecase.PoiDetailsResult
import app.poi.usecase.PoiDetailsUseCase
import app.station.usecase.StationDetailsUseCase
import java.util.UUID

/**
 * Gathers the user location, the user rating and the repository data needed to display [POIDetails] of a station.
 */
class GetStationDetailsUC(
    private val getLastKnownUserLocationUC: LocationUseCase,
    private val userRatingUC: StationDetailsUseCase,
    private val poiRepository: ChargingStationRepository,
) : PoiDetailsUseCase {
    /**
     * Starts as null so the first collection runs the pipeline once without a refresh. A StateFlow
     * skips values equal to its current one, so each trigger value must be distinct.
     */
    private val refreshTrigger = MutableStateFlow<UUID?>(null)

    override fun streamDetails(stationId: String, type: POIBase.StationType): Flow<PoiDetailsResult> =
        runFlow(
            startWith = GetStationDetailsUCState(isLoading = true),
            onError = { errorState(it) }
        ) {
            // flatMapLatest cancels the running lookup whenever a new trigger value arrives, so an
            // old result cannot overwrite a refreshed one.
            refreshTrigger.flatMapLatest {
                getStreamBasedOnType(type, stationId)
                    .mapLatest { (locationState, userRating) ->
                        // Load the station details for the current location and attach the user rating;
                        // without a known location the lookup fails and the error state is emitted.
                        val aggregator = poiRepository.getChargingStationDetails(
                            id = stationId,
                            location = checkNotNull(locationState.location),
                            type = type
                        )

                        GetStationDetailsUCState(
                            poiDetails = aggregator.remoteSource.data?.copy(userRating = userRating),
                            errors = aggregator.collectSources()
                        )
                    }
                    .onStart {
                        // This runs on every restart, so a refresh shows loading again before new
                        // details arrive.
                        emit(GetStationDetailsUCState(isLoading = true))
                    }
            }
        }

    /**
     * combine emits only after both the location and the rating flows have produced a value, then
     * again whenever either changes. Other station types pair each location with a null rating.
     */
    private fun getStreamBasedOnType(
        type: POIBase.StationType,
        stationId: String
    ): Flow<Pair<LocationState2, POIDetails.UserRating?>> = if (type == POIBase.StationType.ChargingStation) {
        val locationStream = getLastKnownUserLocationUC().loadingFlow()
        val userRatingStream = userRatingUC.observeDetails(stationId).loadingFlow()
        (combine(
            locationStream,
            userRatingStream.map { it.getPoiDetails() }
        ) { location, userRating ->
            location to userRating
        })
    } else {
        getLastKnownUserLocationUC().loadingFlow()
            .map { it to null }
    }

    override fun refresh() {
        // A fresh random UUID differs from the current value, so repeated calls still emit and
        // restart the stream.
        refreshTrigger.value = UUID.randomUUID()
    }

    data class GetStationDetailsUCState(
        override val isLoading: Boolean = false,
        val poiDetails: POIDetails? = null,
        override val errors: List<Resource.Error<*>> = emptyList()
    ) : PoiDetailsResult {
        override val details: POIDetails?
            get() = poiDetails
    }

    companion object {
        /**
         * The state wraps the throwable as a single error with no details, and isLoading is false.
         */
        private fun errorState(throwable: Throwable): GetStationDetailsUCState = GetStationDetailsUCState(
            errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Other()))
        )
    }
}
