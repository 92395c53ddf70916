/*
 * Wraps VehiclePersonalizedSettingsDAO, whose entity type is VehicleLinksEntity, and forwards
 * VIN-based reads, deletes and synchronize to the dao of a DBLock-based BaseDAOWrapper.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehiclePersonalizedSettingsDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLinksEntity

class VehiclePersonalizedSettingsWrapper(
  lock: DBLock,
): BaseDAOWrapper<VehicleLinksEntity, VehiclePersonalizedSettingsDAO>(lock) {
  suspend fun deleteAll() = dao.deleteAll()
  /**
   * The list is passed whole to the DAO's deleteByVin.
   */
  suspend fun deleteByVinList(vinList: List<String>) = dao.deleteByVin(vinList)
  suspend fun findByVin(vehicleVin: String): VehicleLinksEntity? = dao.queryByVin(vehicleVin)
  suspend fun synchronize(entityList: List<VehicleLinksEntity>) = dao.synchronize(entityList)
}
