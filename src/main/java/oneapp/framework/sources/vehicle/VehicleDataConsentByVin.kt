/*
 * Reads the data-consent entity stored for a VIN and maps it to the domain model, or returns null
 * when the DAO returns none.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleDataConsent
import oneapp.framework.transformations.dataConsentFromEntity

internal suspend fun VehicleRoomSource.vehicleDataConsentByVin(vehicleVin: String): VehicleDataConsent? =
  vehicleDataConsentDAO.findConsentByVin(vehicleVin)?.dataConsentFromEntity()
