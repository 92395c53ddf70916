/*
 * Handles per-VIN reads and deletes of DashboardCardsDefaultOrderEntity rows by forwarding each
 * call to the dao inherited from a DBLock-based BaseDAOWrapper.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.dashboard.DashboardCardsDefaultOrderDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsDefaultOrderEntity

class DashboardCardsDefaultOrderWrapper(
  lock: DBLock,
): BaseDAOWrapper<DashboardCardsDefaultOrderEntity, DashboardCardsDefaultOrderDAO>(lock) {
  /**
   * The single VIN is passed to the DAO's deleteAll overload, since the DAO has no deleteByVin.
   */
  suspend fun deleteByVin(vehicleVin: String) = dao.deleteAll(vehicleVin)
  suspend fun findByVin(vehicleVin: String): DashboardCardsDefaultOrderEntity? = dao.queryByVin(vehicleVin)
}
