/*
 * Immutable state for the charging-schedule list view, mapped onto PrivorioListResult.
 */
package oneapp.usecases.brilelix

import oneapp.domain.dto.vehicle.remote.ChargingScheduleWrapped
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.usecases.PrivorioListResult

/**
 * Every property has a default, so EvScheduleViewUCState() is a non-loading state with no
 * schedules and no errors.
 */
data class EvScheduleViewUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: List<ChargingScheduleWrapped> = emptyList(),
    val selectedVehicleVin: String = String.empty
) : PrivorioListResult {
    /**
     * The schedule list screen reads the selected vehicle's VIN as the title.
     */
    override val title: String get() = selectedVehicleVin
}
