/*
 * Result of saveTormeVik: the remote Boolean is private, which leaves the collected errors as the
 * only visible outcome.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class SaveTormeVikAggregator(
    private val remoteSource: Resource<Boolean>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
