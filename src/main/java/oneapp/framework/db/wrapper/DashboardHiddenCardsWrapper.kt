/*
 * Forwards per-VIN reads and deletes of DashboardCardsHiddenEntity to the dao inherited from a
 * DBLock-based BaseDAOWrapper.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.dashboard.DashboardHiddenCardsDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsHiddenEntity

class DashboardHiddenCardsWrapper(
  lock: DBLock,
): BaseDAOWrapper<DashboardCardsHiddenEntity, DashboardHiddenCardsDAO>(lock) {
  /**
   * The VIN is handed to the DAO's deleteAll overload that takes an argument.
   */
  suspend fun deleteByVin(vehicleVin: String) = dao.deleteAll(vehicleVin)
  suspend fun findByVin(vehicleVin: String): DashboardCardsHiddenEntity? = dao.queryByVin(vehicleVin)
}
