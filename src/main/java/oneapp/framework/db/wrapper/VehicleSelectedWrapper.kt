/*
 * Handles the VehicleSelectedEntity table through a DBLock-based BaseDAOWrapper. Its read methods
 * return VehicleGeneralEntity instead of the wrapper's entity type.
 */
package oneapp.framework.db.wrapper

import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleSelectedDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSelectedEntity

class VehicleSelectedWrapper(
  lock: DBLock,
): BaseDAOWrapper<VehicleSelectedEntity, VehicleSelectedDAO>(lock) {
  /**
   * Takes no argument, unlike the VIN-filtered deletes of the other vehicle wrappers.
   */
  suspend fun deleteSelectedVehicle() = dao.deleteSelectedVehicle()
  /**
   * Not suspend, and the returned Flow can carry null.
   */
  fun observe(): Flow<VehicleGeneralEntity?> = dao.observe()
  suspend fun query(): VehicleGeneralEntity? = dao.query()
}
