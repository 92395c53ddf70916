/*
 * Stores consent rows with one list insert call and reads them all back, both through the locked
 * DAO.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.terms.ConsentDAO
import oneapp.framework.db.entities.terms.ConsentEntity

class ConsentDAOWrapper(lock: DBLock) : BaseDAOWrapper<ConsentEntity, ConsentDAO>(lock) {

    suspend fun saveConsents(consents: List<ConsentEntity>) {
        dao.insert(consents)
    }

    suspend fun findAll() = dao.findAll()
}
