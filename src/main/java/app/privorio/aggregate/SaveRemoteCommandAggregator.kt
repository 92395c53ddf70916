/*
 * Result of saveRemoteCommand: the local Unit source is private, so the only information callers
 * get is its collected errors.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class SaveRemoteCommandAggregator(
    private val localSource: Resource<Unit>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return localSource.filterAggregators()
    }
}
