/*
 * Loads vehicle aggregators for one or more rules and emits them as a state together with the
 * errors gathered from that load. It follows the same runSuspend pattern as the other vehicle use
 * cases: a loading state first, and a thrown error mapped to a single generic Resource.Error.
 */
package oneapp.usecases.vehicle

import oneapp.usecases.vehicle.GetAllVehiclesUCState
import app.vehicle.VehicleRuleStreamUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmptyList
import vehicle.aggregator.VehicleAggregatorRepository

class GetAllVehiclesUC(private val vehicleRepository: VehicleAggregatorRepository) :
    VehicleRuleStreamUseCase {

    override fun observeVehicleRules(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule,
    ): Flow<GetAllVehiclesUCState> = runSuspend(
        GetAllVehiclesUCState(isLoading = true),
        { error ->
            GetAllVehiclesUCState(
                errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic()))
            )
        },
    ) {
        // The spread operator forwards the extra rules as separate vararg items, so when there are
        // none, only rule is sent.
        val result = vehicleRepository.loadVehiclesWithRules(forceUpdate, rule, *additionalRules)
        val errors = result.collectSources()
        // Uses the data of whichever source the result marks as preferred, and orEmptyList turns
        // null into an empty list.
        val vehicles = result.preferredSource.data.orEmptyList()

        GetAllVehiclesUCState(
            errors = errors,
            aggregators = vehicles,
        )
    }
}
