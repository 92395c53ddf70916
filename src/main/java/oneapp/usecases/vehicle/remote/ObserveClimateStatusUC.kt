/*
 * Observes climate status for the vehicle chosen by the climate rule, merging a repository stream
 * with user-triggered update fetches. When the rule state is ready, the fetch stream and the
 * update stream are combined, so each new value from either emits a state that unites both sets of
 * sources with the rule errors; until then only the rule errors are emitted. flatMapLatest drops
 * the previous combined streams whenever the rule state changes. clearCache() stores a new UUID in
 * the shared trigger, which makes getUpdatesStream call fetchVehicleStatus again; before any such
 * call it yields an empty success.
 */
package oneapp.usecases.vehicle.remote

import app.vehicle.aggregators.ObserveClimateStatusAggregator
import app.vehicle.aggregators.UpdateClimateStatusAggregator
import app.vehicle.aggregators.VehicleRepository2
import androidx.annotation.VisibleForTesting
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleRuleUseCase
import alvira.ClimateStatusHolder
import alvira.VehicleUpdateUseCase

class ObserveClimateStatusUC(
    private val remoteFeaturesRepository: VehicleRepository2,
    private val getSelectedVehicleUC: VehicleRuleUseCase,
) : VehicleUpdateUseCase {

    private val refreshTrigger = MutableStateFlow<UUID?>(null)

    override fun refreshData(forceUpdate: Boolean): Flow<ClimateStatusHolder> {
        return runFlow(
            startWith = ObserveClimateStatusUCState(isLoading = true),
            onError = ::toErrorState
        ) {
            // Rules are always observed with forceUpdate false; the caller's forceUpdate only
            // reaches observeClimateStatus.
            getSelectedVehicleUC.observeRules(forceUpdate = false, VehicleAggregatorRule.Climate)
                .flatMapLatest { state ->
                    if (state.isReady) {
                        // vin is null when the state has no aggregator; the repository then gets an empty vin.
                        val vin = state.aggregator?.vin
                        // combine waits until both streams have produced a value; the update
                        // stream supplies one at once from the trigger's current value, where null
                        // gives the empty success.
                        combine(
                            fetchClimateStatus(forceUpdate, vin),
                            getUpdatesStream(vin)
                        ) { fetch, update ->
                            val remoteData = fetch.collectSources()
                            val updateData = update.collectSources()
                            // status comes from the fetch's local source, not its remote one.
                            val localData = fetch.localSource.data
                            ObserveClimateStatusUCState(
                                errors = remoteData + updateData + state.errors,
                                status = localData
                            )
                        }
                    } else {
                        flowOf(
                            ObserveClimateStatusUCState(
                                errors = state.errors
                            )
                        )
                    }
                }
        }
    }

    override fun clearCache() {
        refreshTrigger.value = UUID.randomUUID()
    }

    @VisibleForTesting
    fun getUpdatesStream(vin: String?): Flow<UpdateClimateStatusAggregator> {
        // mapLatest cancels a fetch that is still running when clearCache stores a new UUID, so
        // only the latest trigger's result is emitted.
        return refreshTrigger.mapLatest { value ->
            if (value == null) {
                // no user triggered updates
                return@mapLatest UpdateClimateStatusAggregator(
                    remoteSource = Resource.SuccessEmpty(
                        type = DataSource2.UseCase()
                    )
                )
            }
            remoteFeaturesRepository.fetchVehicleStatus(vin.orEmpty())
        }
    }

    private fun fetchClimateStatus(
        forceUpdate: Boolean,
        vin: String?
    ): Flow<ObserveClimateStatusAggregator> {
        return remoteFeaturesRepository.observeClimateStatus(forceUpdate, vin.orEmpty())
    }

    /**
     * Passed to runFlow as onError to wrap a thrown error in a state holding a single use-case
     * error.
     */
    private fun toErrorState(error: Throwable): ObserveClimateStatusUCState {
        return ObserveClimateStatusUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase()
                )
            )
        )
    }
}
