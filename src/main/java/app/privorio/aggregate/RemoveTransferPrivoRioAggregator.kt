/*
 * Result of removeTransferPrivorio: keeps the remote Boolean private and exposes only the errors
 * collected from that single source.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class RemoveTransferPrivoRioAggregator(private val remoteSource: Resource<Boolean>) :
    SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
