/*
 * Wraps the Boolean resource from a consent update; unlike its siblings, the resource stays
 * private.
 */
package consent.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class ConsentUpdateSourceAggregator(
    private val sourceData: Resource<Boolean>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = sourceData.filterAggregators()
}
