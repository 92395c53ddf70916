/*
 * Fetches the features entity by VIN and calls withRelations on it before mapping, so a null from
 * either step yields null.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.framework.transformations.featuresFromEntity

internal suspend fun VehicleRoomSource.vehicleFeaturesByVin(vehicleVin: String): VehicleFeatures? =
  vehicleFeaturesDAO.queryByVin(vehicleVin)?.withRelations()?.featuresFromEntity()
