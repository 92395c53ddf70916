/*
 * Holds the locally read map filter result and exposes it as the sole source checked for errors.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import app.bridevio.MapFilter
import oneapp.domain.internal.bases.source.Resource

data class GetFilterStationAggregator(
    val localSource: Resource<MapFilter>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            localSource
        )
    }
}
