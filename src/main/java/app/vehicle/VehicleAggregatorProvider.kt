/*
 * State exposing one nullable VehicleAggregator, returned by the single-aggregator rule use cases.
 */
package app.vehicle

import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleAggregatorProvider : UseCaseState {
    val aggregator: VehicleAggregator?
}
