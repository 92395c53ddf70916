/*
 * Wraps the Resource holding a single GeocoderResult so it can take part in source-error
 * aggregation.
 */
package app.geocoder

import app.aggregation.SourceActionAggregator
import geocoder.GeocoderResult
import oneapp.domain.internal.bases.source.Resource

data class GeocoderResultSourceAggregator(
    val resultSourceData: Resource<GeocoderResult>,
) : SourceActionAggregator() {

    /**
     * This one resource is the only source passed to the check.
     */
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(resultSourceData)
}
