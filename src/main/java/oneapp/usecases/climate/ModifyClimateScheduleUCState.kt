/*
 * Holds the state of the screen that edits one climate schedule: errors, loading flag, the
 * schedule and its defrost, heating and ventilation options, plus vehicle facts such as VIN,
 * country code and engine-start support. Calls such as copy() on this data class produce new
 * states, and each getter below reads the current field on every access.
 */
package oneapp.usecases.climate

import app.climate.ClimateScheduleEditResult
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.DefrostOptions
import oneapp.domain.dto.vehicle.remote.HeatingOptions
import oneapp.domain.dto.vehicle.remote.VentilationOptions
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

/**
 * The defaults describe an empty state: no errors, not loading, null schedule and options, empty
 * strings and every flag false.
 */
internal data class ModifyClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val isInRepeatMode: Boolean = false,
    val isModeChanged: Boolean = false,
    val defrostOptions: DefrostOptions? = null,
    val heatingOptions: HeatingOptions? = null,
    val ventilationOption: VentilationOptions? = null,
    override val data: ClimateSchedule? = null,
    val countryCode: String = String.empty(),
    val hasClimateStartEngine: Boolean = false,
    val canShowDisclaimer: Boolean = false,
    val selectedVehicleVin: String = String.empty()
) : ClimateScheduleEditResult {
    // The edit screens read these fields through the ClimateScheduleEditResult names.
    override val parameters: DefrostOptions? get() = defrostOptions
    override val timeSettings: HeatingOptions? get() = heatingOptions
    override val categoryState: VentilationOptions? get() = ventilationOption
    /**
     * isDaySelected is backed by isInRepeatMode and isRepeating by isModeChanged, so changing
     * repeat mode means setting isInRepeatMode.
     */
    override val isDaySelected: Boolean get() = isInRepeatMode
    override val isRepeating: Boolean get() = isModeChanged
    /**
     * description returns the country code and category returns the VIN, not text about the
     * schedule.
     */
    override val description: String get() = countryCode
    override val category: String get() = selectedVehicleVin
    /**
     * isEnabled reports climate engine-start support, and isValid reports whether the disclaimer
     * may be shown.
     */
    override val isEnabled: Boolean get() = hasClimateStartEngine
    override val isValid: Boolean get() = canShowDisclaimer
}
