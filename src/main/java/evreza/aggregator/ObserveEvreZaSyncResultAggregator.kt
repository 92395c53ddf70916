package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * SyncResult provides Coroutine Worker status
 *
 * @property workerSource source from Coroutine Worker to sync data
 * */
data class ObserveEvreZaSyncResultAggregator(
    val workerSource: Resource<Boolean>,
) : SourceActionAggregator() {


    /**
     * Collect all sources which obtained the Error State
     *
     * @return list of source with error states containing data type of Boolean
     * */
    override fun collectSources(): List<Resource.Error<out Any?>> {
        // The result lists only error resources, so it is empty while the worker source is not in
        // an error state.
        return filterAggregators(workerSource)
    }
}
