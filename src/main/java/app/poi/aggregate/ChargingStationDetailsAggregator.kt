/*
 * Wraps the remote charging-station details result and passes it to the inherited
 * filterAggregators as its only source.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.source.Resource

data class ChargingStationDetailsAggregator(
    val remoteSource: Resource<POIDetails>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
