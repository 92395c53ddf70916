/*
 * Wraps one Resource holding a nullable customer-region String and passes only it to
 * filterAggregators in collectSources.
 */
package app.domain.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class CustomerRegionSourceAggregator(val customerRegionSourceData: Resource<String?>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(customerRegionSourceData)
}
