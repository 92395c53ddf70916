/*
 * Forwards per-VIN reads and deletes of DashboardCardsOrderEntity to the dao inherited from a
 * BaseDAOWrapper built on a DBLock.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.dashboard.DashboardCardsOrderDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsOrderEntity

class DashboardCardsOrderWrapper(
  lock: DBLock,
): BaseDAOWrapper<DashboardCardsOrderEntity, DashboardCardsOrderDAO>(lock) {
  /**
   * The VIN goes to the DAO's deleteAll overload that takes an argument.
   */
  suspend fun deleteByVin(vehicleVin: String) = dao.deleteAll(vehicleVin)
  suspend fun findByVin(vehicleVin: String): DashboardCardsOrderEntity? = dao.queryByVin(vehicleVin)
}
