/*
 * Wraps one Resource with a nullable MapLatLng as the last known location, passed alone to
 * filterAggregators.
 */
package app.domain.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource

data class GetLastKnowUserLocationAggregator(val sourceData: Resource<MapLatLng?>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sourceData)
}
