/*
 * Holds the private Boolean result of a local filter write, which is reachable only through
 * collectSources.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UpdateFilterStationAggregator(
    private val localSource: Resource<Boolean>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            localSource
        )
    }
}
