/*
 * Holds the remote WeHybridData resource; collectSources returns the Resource.Error list that
 * filterAggregators builds from it.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import jalnonia.WeHybridData
import oneapp.domain.internal.bases.source.Resource

data class GetWeHybridTokenAggregator(
    val remoteSource: Resource<WeHybridData>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
