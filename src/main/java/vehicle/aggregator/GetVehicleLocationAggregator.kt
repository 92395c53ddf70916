/*
 * Holds the remote vehicle-location resource; collectSources returns the Resource.Error list that
 * filterAggregators builds from it.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.VehicleLocation
import oneapp.domain.internal.bases.source.Resource

data class GetVehicleLocationAggregator(
    val remoteSource: Resource<VehicleLocation>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
