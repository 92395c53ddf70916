package oneapp.usecases.climate

import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.climate.ClimateScheduleSummaryResult

/** pojo class for holding climate schedule use case status */
internal data class ClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: List<ClimateScheduleWrapped> = emptyList(),
    val countryCode: String = String.empty(),
    val hasClimateStartEngine: Boolean = false,
) : ClimateScheduleSummaryResult {
    // The schedule list screen reads the country code for its disclaimer through message.
    override val message: String get() = countryCode
}
