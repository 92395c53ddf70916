/*
 * Wraps a remote user rating result, returned by rating, lookup and POI detail calls, as the only
 * source.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.source.Resource

data class UserRatingAggregator(
    val remoteSource: Resource<POIDetails.UserRating>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
