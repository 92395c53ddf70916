/*
 * Immutable snapshot of errors, a loading flag and a Vehicle2 list, exposed through the legacy
 * aggregator provider interface.
 */
package oneapp.usecases.vehicle

import app.vehicle.LegacyVehicleAggregatorsProvider
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.internal.bases.source.Resource

@Deprecated("only for legacy code - don't use")
data class AddedVehiclesUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val vehicleAggregators: List<Vehicle2> = listOf(),
    val hasVehicleInCache: Boolean = false,
) : LegacyVehicleAggregatorsProvider {
    /**
     * Reports legacy data only from the cache flag, which defaults to false.
     */
    override fun hasLegacyData(): Boolean = hasVehicleInCache
}
