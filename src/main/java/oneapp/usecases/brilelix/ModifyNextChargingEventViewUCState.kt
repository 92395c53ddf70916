package oneapp.usecases.brilelix

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.usecases.ChargingScheduleState

/**
 * With the defaults, data is null and the VIN is empty until both are set.
 */
data class ModifyNextChargingEventViewUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: EvPhevStatus.NextChargingEventData? = null,
    override val selectedVehicleVin: String = String.empty
) : ChargingScheduleState
