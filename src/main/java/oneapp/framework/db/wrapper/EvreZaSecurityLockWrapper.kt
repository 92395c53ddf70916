/*
 * Deletes security-lock rows by key-info ID and lists them, with both calls going straight to the
 * DAO.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaSecurityLockDAO
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaSecurityLock

/** Wrapper for [EvreZaSecurityLockDAO] */
class EvreZaSecurityLockWrapper(lock: DBLock) :
    BaseDAOWrapper<EvreZaSecurityLock, EvreZaSecurityLockDAO>(lock) {
    suspend fun deleteLockByKeyInfoId(keyInfoId: String) {
        dao.deleteByKeyInfoId(keyInfoId)
    }

    /**
     * No account or VIN is passed, so no scoping is applied at this level.
     */
    suspend fun getAllLocks(): List<EvreZaSecurityLock> {
        return dao.getAll()
    }
}
