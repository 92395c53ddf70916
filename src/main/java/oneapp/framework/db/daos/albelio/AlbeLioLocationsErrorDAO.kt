/*
 * Room DAO that reads and clears LocationsErrorEntity rows, with writes inherited from
 * InsertOrUpdateDAO.
 */
package oneapp.framework.db.daos.albelio

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.albelio.LocationsErrorEntity

@Keep
@Dao
abstract class AlbeLioLocationsErrorDAO : InsertOrUpdateDAO<LocationsErrorEntity>() {

    /**
     * LIMIT 1 returns at most one row, not all rows, and the result is null when the table is
     * empty.
     */
    @Query("SELECT * FROM LocationsErrorEntity LIMIT 1")
    abstract suspend fun queryAll(): LocationsErrorEntity?

    @Query("DELETE FROM LocationsErrorEntity")
    abstract suspend fun deleteAll()

}
