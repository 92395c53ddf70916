/*
 * Wraps DashboardUnavailableCardsDAO in a BaseDAOWrapper built on a DBLock and forwards reads and
 * deletes to its dao.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.dashboard.DashboardUnavailableCardsDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity.DashboardCardsUnavailableEntity

class DashboardUnavailableCardsWrapper(
  lock: DBLock,
): BaseDAOWrapper<DashboardCardsUnavailableEntity, DashboardUnavailableCardsDAO>(lock) {
  /**
   * Takes no argument, so it carries no VIN filter in its signature.
   */
  suspend fun deleteAll() = dao.deleteAll()
  suspend fun findByVin(vehicleVin: String): DashboardCardsUnavailableEntity? = dao.queryByVin(vehicleVin)
}
