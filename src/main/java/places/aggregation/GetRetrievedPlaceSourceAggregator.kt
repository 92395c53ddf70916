/*
 * Wraps one GeocoderResult resource. collectSources passes it to the inherited filterAggregators
 * and returns the resulting Resource.Error list.
 */
package places.aggregation

import app.aggregation.SourceActionAggregator
import geocoder.GeocoderResult
import oneapp.domain.internal.bases.source.Resource

data class GetRetrievedPlaceSourceAggregator(
    val sourceData: Resource<GeocoderResult>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(sourceData)
}
