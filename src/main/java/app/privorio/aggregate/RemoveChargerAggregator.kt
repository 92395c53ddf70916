/*
 * Result of removeCharger: the remote Boolean stays private, and only its collected errors are
 * visible to callers.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class RemoveChargerAggregator(private val remoteSource: Resource<Boolean>) :
    SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
