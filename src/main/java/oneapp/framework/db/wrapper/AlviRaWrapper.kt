/*
 * Exposes AlviRaEntity storage through a BaseDAOWrapper built on a DBLock, with each method
 * forwarding its arguments unchanged to the inherited dao.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.AlviRaDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.AlviRaEntity

class AlviRaWrapper(
  lock: DBLock,
): BaseDAOWrapper<AlviRaEntity, AlviRaDAO>(lock) {
  suspend fun deleteAll() = dao.deleteAll()
  /**
   * The whole VIN list goes to the DAO's deleteByVin in a single call.
   */
  suspend fun deleteByVinList(vinList: List<String>) = dao.deleteByVin(vinList)
  suspend fun findByVin(vehicleVin: String): AlviRaEntity? = dao.queryByVin(vehicleVin)
  suspend fun synchronize(entityList: List<AlviRaEntity>) = dao.synchronize(entityList)
}
