/*
 * Keys EvreZaCalibration records by a key info id rather than a VIN, forwarding deletes and reads
 * to the dao of a DBLock-based BaseDAOWrapper.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaCalibrationDAO
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaCalibration

class EvreZaCalibrationWrapper(
  lock: DBLock,
): BaseDAOWrapper<EvreZaCalibration, EvreZaCalibrationDAO>(lock) {
  suspend fun deleteByKeyInfoId(keyInfoId: String) = dao.deleteByKeyInfoId(keyInfoId)
  /**
   * The return type is a non-null List, so several calibrations can share one id.
   */
  suspend fun findByKeyInfoId(keyInfoId: String): List<EvreZaCalibration> = dao.getByKeyInfoId(keyInfoId)
}
