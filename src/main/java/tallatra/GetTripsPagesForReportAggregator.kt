/*
 * Holds the resource with a list of trip summaries for report pages and passes it alone to
 * filterAggregators.
 */
package tallatra

import app.aggregation.SourceActionAggregator
import jalnonia.TallaTraListOfSummary
import oneapp.domain.internal.bases.source.Resource

data class GetTripsPagesForReportAggregator(
    val tripsWithMetadata: Resource<TallaTraListOfSummary>,
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(
        tripsWithMetadata,
    )
}
