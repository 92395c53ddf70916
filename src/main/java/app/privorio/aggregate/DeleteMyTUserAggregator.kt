package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class DeleteMyTUserAggregator(
    val remoteSource: Resource<Privorio.Details>,
) : SourceActionAggregator() {
    /**
     * Only remoteSource with the privorio details is checked, as no other source exists.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource,
        )
    }
}
