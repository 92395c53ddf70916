/*
 * Gives each table wrapper the DAO's single-row and list insert, update, delete and upsert calls,
 * each passed straight to the DAO held in dao, which must be assigned before its first use.
 */
package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.InsertOrUpdateDAO

abstract class BaseDAOWrapper<Model, DAO: InsertOrUpdateDAO<Model>>(private val lock: DBLock) {

    private lateinit var daoObj: DAO

    // Reads the injected DAO under the database lock on first access.
    private val daoLazy = lazy {
        lock.lock()
        try {
            // Throws if dao was never assigned; lazy then stores nothing, so a later read takes
            // the lock and tries again.
            daoObj
        } finally {
            lock.unlock()
        }
    }

    /**
     * After the first successful read the value is cached, so later assignments are not seen by
     * the getter.
     */
    var dao: DAO
        get() = daoLazy.value
        set(value) { daoObj = value }

    suspend fun delete(obj: Model) = dao.delete(obj)

    suspend fun insert(obj: Model) = dao.insert(obj)

    suspend fun insertOrReplace(obj: Model) = dao.insertOrReplace(obj)

    suspend fun insertOrUpdate(obj: Model) = dao.insertOrUpdate(obj)

    suspend fun update(obj: Model) = dao.update(obj)

    suspend fun delete(list: List<Model>) = dao.delete(list)

    suspend fun insert(list: List<Model>) = dao.insert(list)

    suspend fun insertOrReplace(list: List<Model>) = dao.insertOrReplace(list)

    suspend fun insertOrUpdate(objList: List<Model>) = dao.insertOrUpdate(objList)

    suspend fun update(list: List<Model>) = dao.update(list)

    suspend fun upsert(obj: Model) = dao.upsert(obj)
}
