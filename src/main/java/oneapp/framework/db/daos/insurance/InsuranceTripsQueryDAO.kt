/*
 * Room DAO for UbiTripEntity.UbiQuery rows looked up by their filterQuery string. Writes are
 * inherited from InsertOrUpdateDAO, and rows can be deleted by filter or all at once.
 */
package oneapp.framework.db.daos.insurance

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.insurance.UbiTripEntity

@Keep
@Dao
abstract class InsuranceTripsQueryDAO : InsertOrUpdateDAO<UbiTripEntity.UbiQuery>() {

    /**
     * Returns null when no row has that filterQuery.
     */
    @Query("SELECT * FROM `UbiQuery` WHERE filterQuery = :filterQuery")
    abstract suspend fun queryByFilterQuery(filterQuery: String): UbiTripEntity.UbiQuery?

    @Query("DELETE FROM `UbiQuery` WHERE filterQuery = :filterQuery")
    abstract suspend fun deleteByFilterQuery(filterQuery: String)

    @Query("DELETE FROM `UbiQuery`")
    abstract suspend fun deleteAll()
}
