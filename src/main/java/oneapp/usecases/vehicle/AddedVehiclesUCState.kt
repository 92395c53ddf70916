package oneapp.usecases.vehicle

import app.vehicle.LegacyVehicleAggregatorsProvider
import oneapp.domain.dto.vehicle.Vehicle
import oneapp.domain.internal.bases.source.Resource

/**
 * Defaults give an empty, not-loading state with nothing cached.
 */
@Deprecated("only for legacy code - don't use")
data class AddedVehiclesUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val vehicles: List<Vehicle> = listOf(),
    override val hasVehicleInCache: Boolean = false,
) : LegacyVehicleAggregatorsProvider
