/*
 * Carries the remote Privorio.Details result in a public field and reports errors by running
 * filterAggregators on that single source.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class GetPrivorioDetailsAggregator(
    val remoteSource: Resource<Privorio.Details>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
