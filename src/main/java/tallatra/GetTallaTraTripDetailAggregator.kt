/*
 * Holds the resource of one trip item and passes it as the single source to filterAggregators.
 */
package tallatra

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.Resource

data class GetTallaTraTripDetailAggregator(
    val trip: Resource<TripItem>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        trip,
    )
}
