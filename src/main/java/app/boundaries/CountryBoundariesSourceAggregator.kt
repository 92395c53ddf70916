/*
 * Wraps one country boundaries resource; collectSources hands that single source to the base
 * class's filterAggregators and returns the resulting error list.
 */
package app.boundaries

import app.aggregation.SourceActionAggregator
import geo.country.CountryBoundaries
import oneapp.domain.internal.bases.source.Resource

data class CountryBoundariesSourceAggregator(
    val sourceData: Resource<CountryBoundaries>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(this.sourceData)
}
