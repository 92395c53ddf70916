/*
 * Deprecated state holding a nullable list of Vehicle2 items together with a hasLegacyData check.
 */
package app.vehicle

import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.internal.bases.usecase.UseCaseState

@Deprecated(message = "only for legacy code - don't use")
interface LegacyVehicleAggregatorsProvider : UseCaseState {
    val vehicleAggregators: List<Vehicle2>?
    fun hasLegacyData(): Boolean
}
