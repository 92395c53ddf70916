package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import tormevik.TormeVik

/**
 * The TormeVik result is public; collected errors come solely from remoteSource.
 */
data class TormeVikAggregator(
    val remoteSource: Resource<TormeVik>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
