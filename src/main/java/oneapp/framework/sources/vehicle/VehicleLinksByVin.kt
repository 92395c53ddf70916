/*
 * Builds VehicleLinks from the connected-support DAO's link record for a VIN, returning null when
 * that DAO returns none.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleLinks
import oneapp.framework.transformations.toLinksDomain

internal suspend fun VehicleRoomSource.vehicleLinksByVin(vehicleVin: String): VehicleLinks? =
  vehicleConnectedSupportDAO.findLinkByVin(vehicleVin)?.toLinksDomain()
