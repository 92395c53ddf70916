/*
 * Carries a schedule-update result as an error list and loading flag, defaulting to none and
 * false.
 */
package oneapp.usecases.climate

import oneapp.domain.internal.bases.source.Resource
import app.climate.ScheduleUpdateResult

internal data class AddClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : ScheduleUpdateResult
