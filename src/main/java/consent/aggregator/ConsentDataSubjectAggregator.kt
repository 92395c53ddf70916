/*
 * Wraps the resource from a consent data subject fetch; its error list comes from filtering that
 * resource.
 */
package consent.aggregator

import app.aggregation.SourceActionAggregator
import app.consent.domain.ConsentDataSubject
import oneapp.domain.internal.bases.source.Resource

data class ConsentDataSubjectSourceAggregator(
    val sourceData: Resource<ConsentDataSubject>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = sourceData.filterAggregators()
}
