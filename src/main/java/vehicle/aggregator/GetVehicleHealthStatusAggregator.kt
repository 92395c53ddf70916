/*
 * Holds the remote health-status resource; collectSources returns the Resource.Error list that
 * filterAggregators builds from it.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import vehicle.health.VehicleHealthStatus

data class GetVehicleHealthStatusAggregator(
    val remoteData: Resource<VehicleHealthStatus>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteData)
}
