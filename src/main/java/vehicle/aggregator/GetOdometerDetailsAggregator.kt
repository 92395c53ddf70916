/*
 * Holds the remote odometer-details resource; collectSources returns the Resource.Error list that
 * filterAggregators builds from this one source.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.internal.bases.source.Resource

data class GetOdometerDetailsAggregator(
    val remoteSource: Resource<OdometerDetails>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
