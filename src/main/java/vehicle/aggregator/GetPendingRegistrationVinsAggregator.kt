/*
 * Holds one pending-registration resource; collectSources returns the Resource.Error list that the
 * inherited filterAggregators produces from it.
 */
package vehicle.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.PendingVehicleRegistration
import oneapp.domain.internal.bases.source.Resource

data class GetPendingRegistrationVinsAggregator(
    val source: Resource<PendingVehicleRegistration>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(source)
}
