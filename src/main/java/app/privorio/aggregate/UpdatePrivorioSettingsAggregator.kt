/*
 * Result of updateSettings: holds the worker WorkTriggerStatus privately, so callers see only the
 * errors collected from that worker source, not the status itself.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.work.WorkTriggerStatus

data class UpdatePrivorioSettingsAggregator(private val workerSource: Resource<WorkTriggerStatus>) :
    SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return workerSource.filterAggregators()
    }
}
