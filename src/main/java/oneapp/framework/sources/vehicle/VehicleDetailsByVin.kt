/*
 * Looks up the vehicle-details entity by VIN and maps it to VehicleDetails, passing through null
 * when the DAO returns none.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleDetails
import oneapp.framework.transformations.detailsFromEntity

internal suspend fun VehicleRoomSource.vehicleDetailsByVin(vehicleVin: String): VehicleDetails? =
  vehicleDetailsDAO.queryByVin(vehicleVin)?.detailsFromEntity()
