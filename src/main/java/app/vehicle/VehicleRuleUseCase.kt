/*
 * Takes a forceUpdate flag and one or more rules, the first of which is required, and streams
 * VehicleAggregatorProvider state.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleRuleUseCase : UseCase {
    fun observeRules(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule,
    ): Flow<VehicleAggregatorProvider>
}
