/*
 * Holds the resource carrying a work trigger status for the locale update and gathers its errors
 * by passing it to filterAggregators.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.work.WorkTriggerStatus

data class SetDeviceLocaleAggregator(
    val workerSource: Resource<WorkTriggerStatus>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(workerSource)
    }
}
