/*
 * Holds a Unit remote result, so only success or failure matters; collectSources forwards that one
 * source to filterAggregators.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import kotlin.Unit
import oneapp.domain.internal.bases.source.Resource

data class UpdatePeakHoursAggregator(
    val remoteSource: Resource<Unit>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource,
        )
    }
}
