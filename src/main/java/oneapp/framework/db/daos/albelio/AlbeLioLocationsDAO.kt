/*
 * Room DAO for LocationEntity rows. Inserts and updates come from InsertOrUpdateDAO, and this
 * class adds suspend queries to read every row, delete one row by id, or clear the table.
 */
package oneapp.framework.db.daos.albelio

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.albelio.LocationEntity

@Keep
@Dao
abstract class AlbeLioLocationsDAO : InsertOrUpdateDAO<LocationEntity>() {

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM LocationEntity WHERE id = :id")
    abstract suspend fun deleteById(id: String)

    @Query("SELECT * FROM LocationEntity")
    abstract suspend fun queryAllLocations(): List<LocationEntity>

    @Query("DELETE FROM LocationEntity")
    abstract suspend fun deleteAll()

}
