/*
 * Wraps each insert-then-update helper in a Room transaction so the ignored insert and its
 * follow-up update commit together.
 */
package oneapp.framework.db.daos

import androidx.room.Dao
import androidx.room.Transaction

@Dao
abstract class InsertOrUpdateDAO<Model> : ABaseSuspendDAO<Model>() {
    @Transaction
    open suspend fun insertOrUpdate(obj: Model) : Long {
        return internalInsertOrUpdate(obj)
    }

    @Transaction
    open suspend fun insertOrUpdate(obj: List<Model>): List<Long> {
        return internalInsertOrUpdate(obj)
    }
}
