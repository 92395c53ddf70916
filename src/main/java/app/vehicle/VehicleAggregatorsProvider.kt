/*
 * State exposing a nullable list of aggregators. VehicleRuleStreamUseCase streams this type.
 */
package app.vehicle

import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleAggregatorsProvider : UseCaseState {
    val aggregators: List<VehicleAggregator>?
}
