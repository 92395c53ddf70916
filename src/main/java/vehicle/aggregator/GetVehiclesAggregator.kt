/*
 * Pairs the local and remote vehicle-list resources; collectSources passes both to
 * filterAggregators to gather their errors.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.Resource

data class GetVehiclesAggregator(
    val localSource: Resource<List<VehicleAggregator>>,
    val remoteSource: Resource<List<VehicleAggregator>>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(localSource, remoteSource)

    /**
     * A remote Success wins; any non-Success remote yields the local resource, even if local
     * failed too.
     */
    val preferredSource: Resource<List<VehicleAggregator>>
        get() = if (remoteSource is Resource.Success) remoteSource else localSource
}
