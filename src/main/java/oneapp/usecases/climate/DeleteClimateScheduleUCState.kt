package oneapp.usecases.climate

import oneapp.domain.internal.bases.source.Resource
import app.climate.ScheduleDetailResult

/** pojo class for holding delete climate schedule use case status */
internal data class DeleteClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : ScheduleDetailResult
