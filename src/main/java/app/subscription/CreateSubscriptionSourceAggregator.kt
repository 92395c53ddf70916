/*
 * Wraps the Boolean result of a create call and passes that single Resource to filterAggregators
 * to collect its errors.
 */
package app.subscription

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class CreateSubscriptionSourceAggregator(
    private val sourceData: Resource<Boolean?>
) : SourceActionAggregator(){

    override fun collectSources(): List<Resource.Error<*>> {

        return filterAggregators(
            sourceData
        )
    }
}
