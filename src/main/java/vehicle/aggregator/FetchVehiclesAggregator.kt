/*
 * Wraps the remote vehicle-list resource; collectSources returns the Resource.Error list that the
 * inherited filterAggregators builds from it.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.Resource

@Deprecated(message="only for legacy code - don't use")
data class FetchVehiclesAggregator(val remoteSource: Resource<List<VehicleAggregator>>) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
