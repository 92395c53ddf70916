/*
 * Like the other rule use cases, this one requires at least one rule. Unlike them, it streams
 * VehicleAggregatorsProvider, the list form.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleRuleStreamUseCase : UseCase {
    fun observeVehicleRules(
        forceUpdate: Boolean,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule,
    ): Flow<VehicleAggregatorsProvider>
}
