package oneapp.usecases.climate

import app.climate.ClimateScheduleEditState
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

/**
 * A narrower edit state than the full result: it has no repeat mode, mode-change flag, or defrost,
 * heating and ventilation options.
 */
internal data class ModifyStellantisClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: ClimateSchedule? = null,
    override val countryCode: String = String.empty(),
    override val canShowDisclaimer: Boolean = false,
    override val selectedVehicleVin: String = String.empty()
) : ClimateScheduleEditState
