/*
 * Streams a vehicle chosen by rules rather than by VIN and maps each repository emission into a
 * GetVehicleState. observeRuleStreams gives runFlow a loading state, toErrorState for failures,
 * and a block that returns a Flow. Unlike GetVehicleUC's one-shot load, each aggregator the
 * repository emits produces its own state.
 */
package oneapp.usecases.vehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleStreamsUseCase
import vehicle.aggregator.VehicleAggregatorRepository

class ObserveSelectedVehicleUC(private val vehicleRepository: VehicleAggregatorRepository) :
    VehicleRuleStreamsUseCase {
    override fun observeRuleStreams(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): Flow<VehicleAggregatorProvider> = runFlow(GetVehicleState(isLoading = true), { toErrorState(it) }) {
        // No VIN is passed here, so which vehicle is observed depends only on the repository and
        // the rules.
        val selectedVehicle = vehicleRepository.observeVehicleWithRules(forceUpdate, rule, *additionalRules)

        // The repository flow is collected only when this Flow is collected, and each value is
        // mapped as it arrives.
        object : Flow<GetVehicleState> {
            override suspend fun collect(collector: FlowCollector<GetVehicleState>) {
                // Each state uses localSource data rather than preferredSource, with errors still
                // gathered from all sources.
                selectedVehicle.collect { vehicleAggregator ->
                    collector.emit(
                        GetVehicleState(
                            errors = vehicleAggregator.collectSources(),
                            aggregator = vehicleAggregator.localSource.data
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps a thrown error to a single Resource.Error tagged DataSource2.UseCase.
     */
    private fun toErrorState(error: Throwable): GetVehicleState {
        return GetVehicleState(
            errors = listOf(Resource.Error<Nothing>(error, type = DataSource2.UseCase()))
        )
    }
}
