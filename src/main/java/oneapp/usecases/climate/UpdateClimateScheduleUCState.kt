/*
 * Holds the outcome of a schedule update: errors, loading flag and the updated schedule, which the
 * schedule getter returns.
 */
package oneapp.usecases.climate

import app.climate.ClimateScheduleUpdatedResult
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.Resource

internal data class UpdateClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val updatedItem: ClimateSchedule? = null
) : ClimateScheduleUpdatedResult {
    override val schedule: ClimateSchedule? get() = updatedItem
}
