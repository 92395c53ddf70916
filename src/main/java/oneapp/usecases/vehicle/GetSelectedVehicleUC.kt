package oneapp.usecases.vehicle

import contracts.GetSelectedVehicleUCState
import app.vehicle.VehicleRuleUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.aggregator.VehicleAggregatorRepository

class GetSelectedVehicleUC(
    private val vehicleRepository: VehicleAggregatorRepository,
) : VehicleRuleUseCase {

    /**
     * Failures map to a state holding one Generic error.
     */
    override fun observeRules(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule,
    ): Flow<GetSelectedVehicleUCState> = runSuspend(
        GetSelectedVehicleUCState(isLoading = true),
        { error ->
            GetSelectedVehicleUCState(
                errors = listOf(Resource.Error(error, DataSource2.Generic()))
            )
        },
    ) {
        // Extra rules are spread after the required one, keeping the caller's order.
        val result = vehicleRepository.fetchVehicleWithRules(forceUpdate, rule, *additionalRules)

        // The vehicle is taken from the local source only, whatever forceUpdate is.
        val vehicle = result.localSource.data
        val errors = result.collectSources()

        GetSelectedVehicleUCState(
            vehicle = vehicle,
            errors = errors,
        )
    }
}
