/*
 * Holds the state of the Stellantis screen that edits one climate schedule: errors, loading flag
 * and the schedule, plus country code, VIN and disclaimer flag, which the getters forward.
 */
package oneapp.usecases.climate

import app.climate.ClimateScheduleEditState
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

internal data class ModifyStellantisClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: ClimateSchedule? = null,
    val countryCode: String = String.empty(),
    val canShowDisclaimer: Boolean = false,
    val selectedVehicleVin: String = String.empty()
) : ClimateScheduleEditState {
    // The Stellantis edit screen reads these fields through the ClimateScheduleEditState names.
    override val description: String get() = countryCode
    /**
     * category yields the VIN, so a copy() with a new VIN also changes category.
     */
    override val category: String get() = selectedVehicleVin
    override val isValid: Boolean get() = canShowDisclaimer
}
