/*
 * Room DAO for feature details rows, which adds nothing to the insert-or-update behaviour it
 * inherits.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity

@Keep
@Dao
abstract class VehicleFeaturesDetailsDAO: InsertOrUpdateDAO<VehiclesEntity.VehicleFeaturesEntity.DetailsEntity>()
