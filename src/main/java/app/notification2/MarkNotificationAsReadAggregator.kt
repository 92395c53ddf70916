package app.notification2

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.work.WorkTriggerStatus

/**
 * Wraps a WorkTriggerStatus resource as this aggregator's sole source, and collectSources returns
 * whatever error list filterAggregators produces for it.
 */
data class MarkNotificationAsReadAggregator(
    private val workerSource: Resource<WorkTriggerStatus>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(workerSource)
    }
}
