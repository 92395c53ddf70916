/*
 * A deprecated Source that updates the old vehicle list and selected VIN, each call returning a
 * Boolean Resource.
 */
package app.talritia

import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

@Deprecated(message = "use to update old vehicle cache - don't use it!")
interface LegacyVehicleCache : Source {

    suspend fun updateVehicles(data: List<VehicleAggregator>): Resource<Boolean>

    suspend fun setSelectedVehicleVin(selectedVehicleVin: String): Resource<Boolean>
}
