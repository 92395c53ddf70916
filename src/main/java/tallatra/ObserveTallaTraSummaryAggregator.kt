/*
 * Holds the trips summary resource and passes it as the only source to filterAggregators.
 */
package tallatra

import app.aggregation.SourceActionAggregator
import jalnonia.TripsSummary
import oneapp.domain.internal.bases.source.Resource

data class ObserveTallaTraSummaryAggregator(
    val tripSummary: Resource<TripsSummary>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        tripSummary,
    )
}
