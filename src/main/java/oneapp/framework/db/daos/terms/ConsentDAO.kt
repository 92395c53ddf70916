/*
 * Room data access for consent records, adding a read of every stored row to the InsertOrUpdateDAO
 * base.
 */
package oneapp.framework.db.daos.terms

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.terms.ConsentEntity

@Keep
@Dao
abstract class ConsentDAO : InsertOrUpdateDAO<ConsentEntity>() {

    /**
     * An empty table gives an empty list.
     */
    @Query("SELECT * FROM ConsentEntity")
    abstract suspend fun findAll(): List<ConsentEntity>
}
