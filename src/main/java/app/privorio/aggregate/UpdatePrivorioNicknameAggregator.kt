/*
 * Carries a single Boolean remote result, and collectSources leaves error collection for it
 * entirely to filterAggregators.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UpdatePrivorioNicknameAggregator(
    val remoteSource: Resource<Boolean>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
