/*
 * Holds the ExternalSubscriptions resource in a public field and reports errors by passing only
 * that resource through filterAggregators.
 */
package app.subscription

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import subscription.ExternalSubscriptions

data class GetExternalSubscriptionsSourceAggregator(
    val sourceData: Resource<ExternalSubscriptions?>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
