/*
 * Holds the resource of trips with their summary and passes it as the single source to
 * filterAggregators.
 */
package tallatra

import app.aggregation.SourceActionAggregator
import jalnonia.TripsWithSummary
import oneapp.domain.internal.bases.source.Resource

data class GetReportTripsAggregator(
    val tripsWithSummary: Resource<TripsWithSummary>,
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(
        tripsWithSummary,
    )
}
