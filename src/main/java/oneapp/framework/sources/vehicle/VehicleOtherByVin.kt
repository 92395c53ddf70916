/*
 * Looks up the other-data entity by VIN and maps it to VehicleOther, or null when absent.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleOther
import oneapp.framework.transformations.otherToDomain

internal suspend fun VehicleRoomSource.vehicleOtherByVin(vehicleVin: String): VehicleOther? =
  vehicleOtherDAO.findByVin(vehicleVin)?.otherToDomain()
