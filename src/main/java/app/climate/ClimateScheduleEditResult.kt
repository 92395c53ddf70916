/*
 * Describes one state of the full schedule editor: the schedule, its validity, display text,
 * flags, and option groups for ventilation, defrost and heating.
 */
package app.climate

import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.DefrostOptions
import oneapp.domain.dto.vehicle.remote.HeatingOptions
import oneapp.domain.dto.vehicle.remote.VentilationOptions
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateScheduleEditResult:UseCaseState{
    val data: ClimateSchedule?
    val isValid: Boolean
    val description: String
    val category: String
    /**
     * Holds VentilationOptions, or null.
     */
    val categoryState: VentilationOptions?
    val isRepeating: Boolean
    val isDaySelected: Boolean
    val parameters: DefrostOptions?
    val timeSettings: HeatingOptions?
    val isEnabled: Boolean

}
