/*
 * Holds one ContractDetails Resource; collectSources passes only that resource to the inherited
 * filterAggregators and returns its list.
 */
package pritetor

import app.aggregation.SourceActionAggregator
import app.ubi.trips.ContractDetails
import oneapp.domain.internal.bases.source.Resource

data class GetInsuranceAggregator(
    val insuranceDetails: Resource<ContractDetails>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(insuranceDetails)
}
