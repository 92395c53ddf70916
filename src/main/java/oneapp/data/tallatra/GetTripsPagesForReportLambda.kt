/*
 * Wraps a report resource, unchanged, in a GetTripsPagesForReportAggregator, so the class can be
 * passed where a suspend mapping function is expected.
 */
package oneapp.data.tallatra

import tallatra.GetTripsPagesForReportAggregator
import jalnonia.TallaTraListOfSummary
import oneapp.domain.internal.bases.source.Resource

class GetTripsPagesForReportLambda : suspend (Resource<TallaTraListOfSummary>) -> GetTripsPagesForReportAggregator {

    override suspend fun invoke(resource: Resource<TallaTraListOfSummary>): GetTripsPagesForReportAggregator {
        return GetTripsPagesForReportAggregator(resource)
    }
}
