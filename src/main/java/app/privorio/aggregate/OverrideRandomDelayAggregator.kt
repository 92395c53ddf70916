/*
 * Result of overrideRandomDelay: keeps the remote Boolean private, so callers read only the errors
 * collected from that source.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class OverrideRandomDelayAggregator(private val remoteSource: Resource<Boolean>) :
    SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
