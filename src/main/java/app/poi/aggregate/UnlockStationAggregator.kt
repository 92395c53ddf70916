/*
 * Carries the remote unlock status result, used by both lock and unlock calls, as the one checked
 * source.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import app.poi2.UnlockStationStatus
import oneapp.domain.internal.bases.source.Resource

data class UnlockStationAggregator(
    val remoteSource: Resource<UnlockStationStatus>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
