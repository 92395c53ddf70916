/*
 * Wraps the Resource holding the iframe URL as a String; collectSources draws only on it.
 */
package oneapp.domain.payments

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class IFrameUrlResult(val resource: Resource<String>) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = resource.filterAggregators()
}
