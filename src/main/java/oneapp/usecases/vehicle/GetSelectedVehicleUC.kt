/*
 * Fetches one vehicle aggregator that matches the given rules and emits it, with the collected
 * errors, in a GetVehicleState. Like the other vehicle use cases, it passes runSuspend a loading
 * state and a mapper that wraps a thrown error as a generic Resource.Error.
 */
package oneapp.usecases.vehicle

import app.vehicle.VehicleRuleUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.aggregator.VehicleAggregatorRepository

class GetSelectedVehicleUC(
    private val vehicleRepository: VehicleAggregatorRepository,
) : VehicleRuleUseCase {

    override fun observeRules(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule,
    ): Flow<GetVehicleState> = runSuspend(
        GetVehicleState(isLoading = true),
        { error ->
            GetVehicleState(
                errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic()))
            )
        },
    ) {
        // forceUpdate and every rule pass straight through, with the extra rules spread back into
        // varargs.
        val result = vehicleRepository.fetchVehicleWithRules(forceUpdate, rule, *additionalRules)

        // The vehicle is taken from the local source only, whatever value forceUpdate has.
        val vehicle = result.localSource.data
        val errors = result.collectSources()

        GetVehicleState(
            aggregator = vehicle,
            errors = errors,
        )
    }
}
