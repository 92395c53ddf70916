/*
 * Wraps one Resource holding a nullable AppBrand; collectSources hands it to the inherited
 * filterAggregators to yield Resource.Error values.
 */
package app.domain.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.Resource

data class AppBrandSourceAggregator(val appBrandSourceData: Resource<AppBrand?>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(appBrandSourceData)
}
