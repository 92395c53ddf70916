package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class DeleteRfidCardAggregator(
    val remoteSource: Resource<Privorio.Details>
): SourceActionAggregator() {
    /**
     * Errors come only from remoteSource, the one privorio details source.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(remoteSource)
    }
}
