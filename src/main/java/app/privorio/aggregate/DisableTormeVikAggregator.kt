/*
 * Result of disableTormeVik: the remote Boolean stays private, so callers see only the errors
 * collected from that one source.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class DisableTormeVikAggregator(private val remoteSource: Resource<Boolean>) :
    SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
