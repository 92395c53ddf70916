/*
 * Looks up the legacy vehicle entity by VIN and maps it to VehicleLegacy, passing through null
 * when the DAO returns none.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleLegacy
import oneapp.framework.transformations.toLegacyDomain

internal suspend fun VehicleRoomSource.vehicleLegacyByVin(vehicleVin: String): VehicleLegacy? =
  vehicleLegacyDAO.queryByVin(vehicleVin)?.toLegacyDomain()
