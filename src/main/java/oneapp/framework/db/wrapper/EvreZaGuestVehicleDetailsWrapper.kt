/*
 * Gives VIN lookup of GuestVehicleDetails through the dao of a BaseDAOWrapper built on a DBLock.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleDetailsDAO
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities.GuestVehicleDetails

class EvreZaGuestVehicleDetailsWrapper(
  lock: DBLock,
): BaseDAOWrapper<GuestVehicleDetails, EvreZaGuestVehicleDetailsDAO>(lock) {
  /**
   * The result is nullable, so callers must handle null.
   */
  suspend fun findByVin(vehicleVin: String): GuestVehicleDetails? = dao.queryByVin(vehicleVin)
}
