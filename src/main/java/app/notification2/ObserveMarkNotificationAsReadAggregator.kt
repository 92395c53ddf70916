/*
 * Wraps a nullable Boolean resource, so a success may carry no value; the private source only
 * reaches filterAggregators.
 */
package app.notification2

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class ObserveMarkNotificationAsReadAggregator(
    private val workerSource: Resource<Boolean?>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(workerSource)
    }
}
