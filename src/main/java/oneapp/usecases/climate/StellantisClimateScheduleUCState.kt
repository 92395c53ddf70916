package oneapp.usecases.climate

import app.climate.ClimateSchedulesLoadedResult
import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

/**
 * data defaults to an empty list rather than null, so "none loaded yet" and "no schedules" look
 * the same here.
 */
internal data class StellantisClimateScheduleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val selectedVehicleVin: String = String.empty(),
    val countryCode: String = String.empty(),
    override val data: List<ClimateScheduleWrapped> = emptyList(),
) : ClimateSchedulesLoadedResult {
    // The Stellantis schedule list reads the VIN as title and the country code as message.
    override val title: String get() = selectedVehicleVin
    override val message: String get() = countryCode
}
