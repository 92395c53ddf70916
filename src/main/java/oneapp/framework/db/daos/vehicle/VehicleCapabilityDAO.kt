package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity

/**
 * Adds no queries, so only the inherited insert-or-update operations apply to capabilities.
 */
@Keep
@Dao
abstract class VehicleCapabilityDAO :
    InsertOrUpdateDAO<VehiclesEntity.VehicleFeaturesEntity.CapabilityEntity>()
