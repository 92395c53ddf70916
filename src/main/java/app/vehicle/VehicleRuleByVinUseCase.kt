/*
 * Observes aggregator rules for one VIN. Because rule comes before the vararg extras, every call
 * must supply at least one rule, and results arrive as VehicleAggregatorProvider state.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleRuleByVinUseCase : UseCase {
    fun observeRulesForVin(
        forceUpdate: Boolean,
        vehicleVin: String,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule,
    ): Flow<VehicleAggregatorProvider>
}
