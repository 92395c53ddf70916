/*
 * Wraps the recent searched places, whose list may be null even inside a Resource, as the only
 * checked source.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.source.Resource

data class GetRecentSearchedPlacesAggregator(
    val places: Resource<List<PlaceSearch>?>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            places
        )
    }
}
