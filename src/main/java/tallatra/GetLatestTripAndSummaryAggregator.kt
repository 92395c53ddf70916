/*
 * Holds the latest trip summary resource and passes it as the only source to filterAggregators.
 */
package tallatra

import app.aggregation.SourceActionAggregator
import jalnonia.TallaTraSummary
import oneapp.domain.internal.bases.source.Resource

data class GetLatestTripAndSummaryAggregator(
    val tripSummary: Resource<TallaTraSummary>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        tripSummary,
    )
}
