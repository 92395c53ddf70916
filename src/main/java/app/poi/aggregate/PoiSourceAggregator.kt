/*
 * Wraps the remote POI search result and gives it to filterAggregators as the single source to
 * inspect.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.internal.bases.source.Resource

data class PoiSourceAggregator(
    val remoteSource: Resource<POISearch>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
