/*
 * Wraps the Resource holding a batch of address strings so it can take part in source-error
 * aggregation.
 */
package app.geocoder

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class GeocoderBatchAddressesSourceAggregator(
    val addressesSourceData: Resource<List<String>>,
) : SourceActionAggregator() {

    /**
     * This one resource is the only source passed to the check.
     */
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(addressesSourceData)
}
