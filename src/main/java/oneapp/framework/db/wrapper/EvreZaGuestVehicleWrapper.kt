/*
 * Stores GuestVehicle rows and reads them back as EvreZaGuestVehicleRelation values scoped to an
 * account guid. The class derives from LockedDAOWrapper rather than BaseDAOWrapper, and each
 * method forwards to the inherited dao.
 */
package oneapp.framework.db.wrapper

import evreza.relation.EvreZaGuestVehicleRelation
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleDAO
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicle

class EvreZaGuestVehicleWrapper(
  lock: DBLock,
): LockedDAOWrapper<GuestVehicle, EvreZaGuestVehicleDAO>(lock) {
  suspend fun insertOrUpdate(objList: List<GuestVehicle>): List<Long> = dao.insertOrUpdate(objList)
  /**
   * Not suspend: it returns a Flow straight away, and readers collect it to get relation lists.
   */
  fun observeByAccount(accountGuid: String): Flow<List<EvreZaGuestVehicleRelation>> = dao.observeForAccount(accountGuid)
  suspend fun findByAccount(accountGuid: String): List<EvreZaGuestVehicleRelation> = dao.queryByAccount(accountGuid)
  /**
   * The account guid comes first, followed by that account's guest vehicles.
   */
  suspend fun synchronizeByAccount(accountGuid: String, guestVehicles: List<GuestVehicle>) = dao.synchronize(accountGuid, guestVehicles)
}
