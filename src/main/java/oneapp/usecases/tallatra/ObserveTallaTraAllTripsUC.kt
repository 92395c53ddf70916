/*
 * Streams paged trip states for the vehicle named once at start, optionally limited to a category.
 * Each driving-state emission restarts the repository query, and its pages are paired with that
 * state's errors and vehicle type. Failures become a state holding only an error.
 */
package oneapp.usecases.tallatra

import androidx.paging.cachedIn
import tallatra.TallaTraRepository2
import bratenia.DrivingStateFlowUseCase
import bratenia.PagedTrips
import bratenia.PagedTripsUseCase
import app.vehicle.compat.LegacyVehicleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource


class ObserveTallaTraAllTripsUC constructor(
    private val repository: TallaTraRepository2,
    private val vehicleProvider: LegacyVehicleInfo,
    private val getDATypeForSelectedVehicleUC: DrivingStateFlowUseCase,
) : PagedTripsUseCase {

    /**
     * Wraps the throwable as one error with a generic source; all other state fields keep their
     * defaults.
     */
    private fun toErrorState(
        ex: Throwable,
    ): ObserveTallaTraAllTripsState =
        ObserveTallaTraAllTripsState(
            errors = listOf(Resource.Error<Nothing>(ex, DataSource2.Generic())),
        )


    override fun loadPagedTrips(
        cacheScope: CoroutineScope,
        category: TripCategory?
    ): Flow<PagedTrips> =
        runFlow(
            startWith = ObserveTallaTraAllTripsState(isLoading = true),
            onError = { ex: Throwable -> toErrorState(ex) },
        ) {
            val vin = vehicleProvider.getVehicleName()

            // Only this state's errors and vehicle type reach the output; none of it is passed to
            // the repository query.
            val stateus = getDATypeForSelectedVehicleUC().loadingFlow()

            // Each new driving-analytics type state restarts the paged trips query.
            stateus.transformLatest { drivingState ->
                val paged = repository
                    .observeTrips(vin, false, category)
                    .map { it.pagingData }
                    .cachedIn(cacheScope)

                // emitAll suspends until the page flow ends or a newer driving state cancels it,
                // so pages never carry an outdated vehicle type.
                emitAll(
                    paged.map { pagingData ->
                        ObserveTallaTraAllTripsState(
                            errors = drivingState.errors,
                            paginationTrips = pagingData,
                            daType = drivingState.vehicleType
                        )
                    }
                )
            }
        }
}
