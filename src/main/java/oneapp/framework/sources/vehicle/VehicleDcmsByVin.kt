/*
 * Converts the DCMS entities the DAO returns for a VIN into one VehicleDcms, which, unlike its
 * sibling lookups, is never null.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleDcms
import oneapp.framework.transformations.dcmsFromEntities

internal suspend fun VehicleRoomSource.vehicleDcmsByVin(vehicleVin: String): VehicleDcms =
  vehicleDcmsDAO.queryByVin(vehicleVin).dcmsFromEntities()
