/*
 * Looks up the head-unit entity by VIN and maps it to VehicleHeadUnit, passing through null when
 * the DAO returns none.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleHeadUnit
import oneapp.framework.transformations.headUnitFromEntity

internal suspend fun VehicleRoomSource.vehicleHeadUnitByVin(vehicleVin: String): VehicleHeadUnit? =
  vehicleHeadUnitDAO.queryByVin(vehicleVin)?.headUnitFromEntity()
