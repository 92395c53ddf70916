package app.vehicle

import oneapp.domain.dto.vehicle.Vehicle
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * hasLegacyData is a separate check from vehicleAggregators, which may itself be null.
 */
@Deprecated(message = "only for legacy code - don't use")
interface LegacyVehicleAggregatorsProvider : UseCaseState {
    val vehicleAggregators: List<Vehicle>?
    fun hasLegacyData(): Boolean
}
