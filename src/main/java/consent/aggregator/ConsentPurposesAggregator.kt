/*
 * Wraps the resource from a consent purposes fetch so the aggregator base can read its error list.
 */
package consent.aggregator

import app.aggregation.SourceActionAggregator
import app.consent.domain.ConsentDomain
import oneapp.domain.internal.bases.source.Resource

data class ConsentPurposesSourceAggregator(
    val sourceData: Resource<ConsentDomain>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = sourceData.filterAggregators()
}
