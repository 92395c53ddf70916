/*
 * Wraps DashboardCurrentCardsDAO in a DBLock-based BaseDAOWrapper and forwards each call to its
 * dao.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.dashboard.DashboardCurrentCardsDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsCurrentEntity

class DashboardCurrentCardsWrapper(
  lock: DBLock,
): BaseDAOWrapper<DashboardCardsCurrentEntity, DashboardCurrentCardsDAO>(lock) {
  /**
   * Takes no VIN, unlike the deleteByVin of the order and hidden card wrappers.
   */
  suspend fun deleteAll() = dao.deleteAll()
  suspend fun findByVin(vehicleVin: String): DashboardCardsCurrentEntity? = dao.queryByVin(vehicleVin)
}
