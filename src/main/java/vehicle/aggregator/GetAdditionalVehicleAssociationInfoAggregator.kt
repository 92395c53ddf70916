/*
 * Wraps the remote AdditionalVehicleAssociationInfo resource; collectSources hands it to the
 * inherited filterAggregators and returns the resulting Resource.Error list.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.AdditionalVehicleAssociationInfo
import oneapp.domain.internal.bases.source.Resource

data class GetAdditionalVehicleAssociationInfoAggregator(
    val remoteSource: Resource<AdditionalVehicleAssociationInfo>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
