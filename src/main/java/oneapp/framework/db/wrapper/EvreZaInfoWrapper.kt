/*
 * Reads and deletes EvreZaInfo by key info ids, or by VIN together with an account guid, through
 * the dao of a DBLock-based BaseDAOWrapper. One-shot reads are suspend functions, while the
 * observe methods return a Flow without suspending.
 */
package oneapp.framework.db.wrapper

import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaInfoDAO
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaInfo

class EvreZaInfoWrapper(
  lock: DBLock,
): BaseDAOWrapper<EvreZaInfo, EvreZaInfoDAO>(lock) {
  suspend fun deleteByKeyInfoIds(keyInfoIds: List<String>) = dao.deleteByKeyInfoIds(keyInfoIds)
  /**
   * Both the VIN and the account guid are forwarded, so the lookup is scoped to both values.
   */
  fun observeByVin(vehicleVin: String, accountGuid: String): Flow<EvreZaInfo?> = dao.observeByVin(vehicleVin, accountGuid)
  fun observeByVinList(vinList: List<String>, accountGuid: String): Flow<List<EvreZaInfo>> = dao.observeByVinList(vinList, accountGuid)
  suspend fun findAll(): List<EvreZaInfo> = dao.queryAll()
  suspend fun findByKeyInfoIds(keyInfoIds: List<String>): List<EvreZaInfo> = dao.queryByKeyInfoIds(keyInfoIds)
  /**
   * Maps to the DAO's two-argument queryByVin, and the result is nullable.
   */
  suspend fun findByVinAndAccount(vehicleVin: String, accountGuid: String): EvreZaInfo? = dao.queryByVin(vehicleVin, accountGuid)
}
