/*
 * Loads a vehicle by VIN under one or more aggregator rules and turns the repository result into a
 * GetVehicleState, exposed as a Flow of VehicleAggregatorProvider. observeRulesForVin hands
 * runSuspend a loading state, a block that calls the repository, and toErrorState to map any
 * thrown error.
 */
package oneapp.usecases.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import vehicle.aggregator.VehicleAggregatorRepository

/** use case to get the vehicle */
class GetVehicleUC(private val vehicleRepository: VehicleAggregatorRepository) :
    VehicleRuleByVinUseCase {
    override fun observeRulesForVin(
        forceUpdate: Boolean,
        vehicleVin: String,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): Flow<VehicleAggregatorProvider> = runSuspend(GetVehicleState(isLoading = true), { toErrorState(it) }) {
        // The required rule and the vararg extras are spread into one call, so at least one rule
        // is always passed.
        val vehicleAggregator = vehicleRepository.loadVehicleWithRules(forceUpdate, vehicleVin, rule, *additionalRules)
        // Errors from every source and the preferredSource data are set together, so one does not
        // replace the other.
        GetVehicleState(
            errors = vehicleAggregator.collectSources(),
            aggregator = vehicleAggregator.preferredSource.data
        )
    }

    /**
     * Wraps the thrown error as a single Resource.Error tagged DataSource2.UseCase.
     */
    private fun toErrorState(error: Throwable): GetVehicleState {
        return GetVehicleState(
            errors = listOf(Resource.Error<Nothing>(error, type = DataSource2.UseCase()))
        )
    }
}
