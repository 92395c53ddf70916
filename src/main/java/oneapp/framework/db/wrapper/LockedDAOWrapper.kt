package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.SimpleSuspendDAO

abstract class LockedDAOWrapper<Model, DAO : SimpleSuspendDAO<Model>> (
    private val lock: DBLock
) {
    private lateinit var daoObj: DAO

    // Reads the injected DAO under the database lock on first access.
    private val daoLazy = lazy {
        lock.lock()
        try {
            daoObj
        } finally {
            lock.unlock()
        }
    }

    /**
     * Set before the first read; the first read is cached, so later assignments have no effect.
     */
    var dao: DAO
        get() = daoLazy.value
        set(value) { daoObj = value }
}
