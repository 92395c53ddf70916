/*
 * Stores VehicleSubscriptionsEntity rows by VIN through a LockedDAOWrapper. Lookups return the
 * VehicleSubscriptionRelation type rather than the stored entity.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.vehicle.VehicleSubscriptionsDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity
import teldedex.VehicleSubscriptionRelation

class VehicleSubscriptionsWrapper(
  lock: DBLock,
): LockedDAOWrapper<VehicleSubscriptionsEntity, VehicleSubscriptionsDAO>(lock) {
  suspend fun deleteAll() = dao.deleteAll()
  /**
   * The VIN list goes to the DAO's deleteByVin in one call.
   */
  suspend fun deleteByVinList(vinList: List<String>) = dao.deleteByVin(vinList)
  /**
   * The return type differs from the entity type parameter and is nullable.
   */
  suspend fun findByVin(vehicleVin: String): VehicleSubscriptionRelation? = dao.queryByVin(vehicleVin)
  suspend fun synchronize(entityList: List<VehicleSubscriptionsEntity>) = dao.synchronize(entityList)
}
