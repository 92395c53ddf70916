/*
 * Pairs the local and remote vehicle resources; collectSources passes both to filterAggregators to
 * gather their errors.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.Resource

data class GetVehicleAggregator(
    val localSource: Resource<VehicleAggregator>,
    val remoteSource: Resource<VehicleAggregator?>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(localSource, remoteSource)

    /**
     * A remote Success wins even when its data is null; otherwise the local resource is used,
     * whatever its state.
     */
    val preferredSource: Resource<VehicleAggregator?>
        get() = if (remoteSource is Resource.Success) remoteSource else localSource
}
