package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

/**
 * Holds the full privorio list, the same type as GetWallboxesAggregator, and it is publicly
 * readable.
 */
data class SetDefaultPrivorioAggregator(val remoteSource: Resource<List<Privorio>>) :
    SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
