/*
 * Holds the VehicleSubscriptions resource in a public field and reports errors by passing only
 * that resource through filterAggregators.
 */
package app.subscription

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import subscription.VehicleSubscriptions

data class GetSubscriptionSourceAggregator(
    val sourceData: Resource<VehicleSubscriptions?>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
