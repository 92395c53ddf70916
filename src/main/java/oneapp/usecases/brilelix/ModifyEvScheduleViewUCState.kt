/*
 * State for editing one charging schedule, exposed as ChargingState with the selected VIN serving
 * as vin.
 */
package oneapp.usecases.brilelix

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.usecases.ChargingState

/**
 * isStopTimeEnabled is not part of ChargingState, so only code that uses this concrete class can
 * read it.
 */
data class ModifyEvScheduleViewUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val isStopTimeEnabled: Boolean = false,
    override val data: EvPhevStatus.ChargingSchedule? = null,
    val selectedVehicleVin: String = String.empty
) : ChargingState {
    override val vin: String get() = selectedVehicleVin
}
