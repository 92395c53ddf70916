/*
 * Streams paged usage-based insurance trips for the selected vehicle. pagingFlow passes a starting
 * loading state and createErrorState to runFlow, which wraps observeTripsUseCase. The
 * selected-vehicle rules flow is combined with refreshTrigger, so a vehicle change or a refresh()
 * call starts a new repository query.
 */
package oneapp.usecases.insurance

import androidx.paging.cachedIn
import pritetor.PriteTorRepository
import insurance.CachedPagingUseCase
import insurance.PagedContracts
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

class ObserveUsageBasedInsuranceTripsUC(
    private val repository: PriteTorRepository,
    private val getSelectedVehicleUC: VehicleRuleUseCase,
) : CachedPagingUseCase {

    // A new value restarts the trips query for the current vehicle.
    private val refreshTrigger = MutableStateFlow<UUID?>(null)

    override fun pagingFlow(cacheScope: CoroutineScope): Flow<PagedContracts> = runFlow(
        ObserveUsageBasedInsuranceTripsUCState(isLoading = true),
        ::createErrorState
    ) {
        observeTripsUseCase(cacheScope)
    }

    /**
     * refreshTrigger starts at null, so combine can emit on the first vehicle value. flatMapLatest
     * cancels the previous repository flow when either source emits. cachedIn keeps loaded pages
     * in cacheScope.
     */
    private fun observeTripsUseCase(cacheScope: CoroutineScope) = combine(
        getSelectedVehicleUC
            .observeRules(
                forceUpdate = false,
                rule = VehicleAggregatorRule.General
            ).loadingFlow(),
        refreshTrigger
    ) { selectedVehicle, _ ->
        repository.observeVehicle(selectedVehicle.aggregator?.vin.orEmpty(), false)
            .map { it.data }
            .cachedIn(cacheScope)
            .mapLatest {
                ObserveUsageBasedInsuranceTripsUCState(
                    paginationTrips = it
                )
            }
    }.flatMapLatest { it }

    /**
     * The throwable becomes a single Resource.Error tagged with the DataSource2.UseCase source.
     */
    private fun createErrorState(error: Throwable) = ObserveUsageBasedInsuranceTripsUCState(
        errors = listOf(
            oneapp.domain.internal.bases.source.Resource.Error<Nothing>(
                throwable = error,
                type = oneapp.domain.internal.bases.source.DataSource2.UseCase()
            )
        )
    )

    override fun refresh() {
        // A fresh UUID is always a new value, so MutableStateFlow never drops it as a duplicate.
        refreshTrigger.value = UUID.randomUUID()
    }
}
