/*
 * Has the same signature as VehicleRuleUseCase.observeRules: a forceUpdate flag and one required
 * rule plus optional extras. It streams VehicleAggregatorProvider state.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleRuleStreamsUseCase : UseCase {
    fun observeRuleStreams(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule,
    ): Flow<VehicleAggregatorProvider>
}
