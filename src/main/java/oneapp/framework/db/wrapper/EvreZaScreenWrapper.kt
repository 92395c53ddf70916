/*
 * Reads, observes and deletes screen data for a VIN and account GUID. The finder and the Flow both
 * yield a nullable single screen taken straight from the DAO.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaScreenDAO
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaScreen
import kotlinx.coroutines.flow.Flow

/** Wrapper for [EvreZaScreenDAO] */
class EvreZaScreenWrapper(lock: DBLock) :
    BaseDAOWrapper<EvreZaScreen, EvreZaScreenDAO>(lock) {
    /**
     * Reuses the DAO's list-based delete by wrapping the one VIN. For example, "V1" becomes
     * listOf("V1"), sent with the same accountGuid.
     */
    suspend fun deleteScreenByVin(vin: String, accountGuid: String) {
        dao.deleteByVinList(listOf(vin), accountGuid)
    }

    fun observeScreenForVin(
        vehicleVin: String,
        accountGuid: String
    ): Flow<EvreZaScreen?> {
        return dao.observeForVin(vehicleVin, accountGuid)
    }

    suspend fun findScreenByVin(vehicleVin: String, accountGuid: String): EvreZaScreen? {
        return dao.queryByVin(vehicleVin, accountGuid)
    }
}
