package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class UpdateRfidCardNicknameAggregator(
    val remoteSource: Resource<Privorio.Details>
): SourceActionAggregator() {
    /**
     * Errors come only from the single privorio details source, remoteSource.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(remoteSource)
    }
}
