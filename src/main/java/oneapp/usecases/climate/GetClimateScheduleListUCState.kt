package oneapp.usecases.climate

import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.Resource
import app.climate.ClimateSchedulesResult

/** pojo class for holding [GetClimateScheduleListUC] status */
internal data class GetClimateScheduleListUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: List<ClimateSchedule> = emptyList(),
) : ClimateSchedulesResult
