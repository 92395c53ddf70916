/*
 * Provides VehicleOtherEntity storage by VIN, including bulk delete and synchronize, by forwarding
 * each call to the dao of a BaseDAOWrapper built on a DBLock.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleOtherDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleOtherEntity

class VehicleOtherWrapper(
  lock: DBLock,
): BaseDAOWrapper<VehicleOtherEntity, VehicleOtherDAO>(lock) {
  suspend fun deleteAll() = dao.deleteAll()
  /**
   * The full VIN list goes to the DAO's deleteByVin in one call.
   */
  suspend fun deleteByVinList(vinList: List<String>) = dao.deleteByVin(vinList)
  suspend fun findByVin(vehicleVin: String): VehicleOtherEntity? = dao.queryByVin(vehicleVin)
  suspend fun synchronize(entityList: List<VehicleOtherEntity>) = dao.synchronize(entityList)
}
