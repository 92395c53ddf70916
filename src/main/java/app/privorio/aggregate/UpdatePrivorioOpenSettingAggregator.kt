/*
 * Holds one Boolean remoteSource; collectSources has no other source to combine and just returns
 * filterAggregators applied to it.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UpdatePrivorioOpenSettingAggregator(
    val remoteSource: Resource<Boolean>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
