/*
 * Bundles the remote list of FAQ topics; collectSources passes that one source to
 * filterAggregators for error collection.
 */
package faq

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class FAQAggregator(
    val source: Resource<List<FaqTopicData>>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            source,
        )
    }
}
