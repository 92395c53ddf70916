/*
 * Stores Query rows keyed by a filterQuery string, the same column TripItem and TripItemLast use
 * to tag rows. Rows can be looked up or deleted by that key, or the whole table can be cleared.
 */
package oneapp.framework.db.daos.tallatra

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query

import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.tallatra.TripItemsEntities

@Keep
@Dao
abstract class TallaTraTripsQueryDAO : InsertOrUpdateDAO<TripItemsEntities.Query>() {

    /**
     * Returns null when no row has this filterQuery. The table name is backquoted because QUERY is
     * an SQL keyword.
     */
    @Query("SELECT * FROM `Query` WHERE filterQuery = :filterQuery")
    abstract suspend fun queryByFilterQuery(filterQuery: String): TripItemsEntities.Query?

    @Query("DELETE FROM `Query` WHERE filterQuery = :filterQuery")
    abstract suspend fun deleteByFilterQuery(filterQuery: String)

    /**
     * Clears every stored query, unlike the keyed delete above.
     */
    @Query("DELETE FROM `Query`")
    abstract suspend fun deleteAll()
}
