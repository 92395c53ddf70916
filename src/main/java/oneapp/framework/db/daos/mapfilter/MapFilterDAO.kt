/*
 * Room DAO for MapFilterEntity.FilterData rows stored per user. Its methods are blocking rather
 * than suspend, so Room rejects calls on the main thread unless the database allows main-thread
 * queries.
 */
package oneapp.framework.db.daos.mapfilter

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.mapfilters.MapFilterEntity

@Keep
@Dao
abstract class MapFilterDAO : InsertOrUpdateDAO<MapFilterEntity.FilterData>() {

    /**
     * LIMIT 1 returns one row for the given user and filter type, or null when none matches.
     */
    @Query("SELECT * FROM FilterData WHERE userGuid = :userGuid AND filterType = :type LIMIT 1")
    abstract fun getFilters(userGuid: String, type: Int): MapFilterEntity.FilterData?

    @Query("DELETE FROM FilterData WHERE userGuid = :userGuid")
    abstract fun clearFilters(userGuid: String)

}
