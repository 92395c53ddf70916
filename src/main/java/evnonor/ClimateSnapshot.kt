/*
 * Climate state emitted by a stream: a preconditioning flag, an optional climate status and
 * whether climate is on.
 */
package evnonor

import dashboard.usecase.VehicleControlState
import oneapp.domain.dto.vehicle.remote.ClimateStatus

/**
 * Climate state emitted by [VehicleAggregatorStreamUseCase].
 */
interface ClimateSnapshot : VehicleControlState {
    val isPreconditioning: Boolean

    val climateStatus: ClimateStatus?

    override val isClimateOn: Boolean
}
