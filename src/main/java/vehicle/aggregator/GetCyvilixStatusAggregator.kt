/*
 * Holds the remote Cyvilix resource; collectSources returns the Resource.Error list that
 * filterAggregators derives from it.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.Cyvilix
import oneapp.domain.internal.bases.source.Resource

data class GetCyvilixStatusAggregator(
    val remoteSource: Resource<Cyvilix>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
