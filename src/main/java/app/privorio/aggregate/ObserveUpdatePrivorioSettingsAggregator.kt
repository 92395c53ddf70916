package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * Its Boolean worker result differs from the WorkTriggerStatus held by
 * UpdatePrivorioSettingsAggregator.
 */
data class ObserveUpdatePrivorioSettingsAggregator(private val workerSource: Resource<Boolean>) :
    SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return workerSource.filterAggregators()
    }
}
