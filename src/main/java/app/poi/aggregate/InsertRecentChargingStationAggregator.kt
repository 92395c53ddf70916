/*
 * Keeps the Boolean result of inserting a recent station private, so outside code sees it only
 * through collectSources.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class InsertRecentChargingStationAggregator(
    private val value: Resource<Boolean>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            value
        )
    }
}
