package oneapp.usecases.climate

import app.climate.ClimateScheduleEditResult
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.DefrostOptions
import oneapp.domain.dto.vehicle.remote.HeatingOptions
import oneapp.domain.dto.vehicle.remote.VentilationOptions
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

/**
 * All fields have defaults, so a bare instance is the idle state: no errors, not loading, options
 * and schedule null. Being a data class, updates use copy() with only the changed fields.
 */
internal data class ModifyClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val isInRepeatMode: Boolean = false,
    override val isModeChanged: Boolean = false,
    override val defrostOptions: DefrostOptions? = null,
    override val heatingOptions: HeatingOptions? = null,
    override val ventilationOption: VentilationOptions? = null,
    override val data: ClimateSchedule? = null,
    override val countryCode: String = String.empty(),
    override val hasClimateStartEngine: Boolean = false,
    override val canShowDisclaimer: Boolean = false,
    override val selectedVehicleVin: String = String.empty()
) : ClimateScheduleEditResult
