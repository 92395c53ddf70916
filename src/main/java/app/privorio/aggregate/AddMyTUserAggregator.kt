/*
 * Wraps the privorio details result of adding the user; collectSources passes this single
 * remoteSource to the inherited filterAggregators.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class AddMyTUserAggregator(
    val remoteSource: Resource<Privorio.Details>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource,
        )
    }
}
