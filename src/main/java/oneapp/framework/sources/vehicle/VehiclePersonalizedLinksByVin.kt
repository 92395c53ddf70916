/*
 * Builds VehicleLinks from the personalized-settings record for a VIN rather than the
 * connected-support record, returning null when absent.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleLinks
import oneapp.framework.transformations.toLinksDomain

internal suspend fun VehicleRoomSource.vehiclePersonalizedLinksByVin(vehicleVin: String): VehicleLinks? =
  vehiclePersonalizedSettingsDAO.findByVin(vehicleVin)?.toLinksDomain()
