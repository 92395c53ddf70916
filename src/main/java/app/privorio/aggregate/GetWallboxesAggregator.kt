package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

/**
 * The privorio list stays public; collected errors come solely from remoteSource.
 */
data class GetWallboxesAggregator(val remoteSource: Resource<List<Privorio>>) :
    SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
