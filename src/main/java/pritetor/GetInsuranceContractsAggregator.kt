/*
 * Holds one TripSummary Resource; collectSources passes only that resource to the inherited
 * filterAggregators and returns its list.
 */
package pritetor

import app.aggregation.SourceActionAggregator
import app.ubi.trips.TripSummary
import oneapp.domain.internal.bases.source.Resource

data class GetInsuranceContractsAggregator(
    val contracts: Resource<TripSummary>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(contracts)
}
