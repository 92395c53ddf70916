/*
 * Room DAO for RecentEntity rows kept per userGuid, with writes inherited from InsertOrUpdateDAO.
 * queryAll lists a user's rows from the highest recentId down, getRecentItem finds rows by name
 * and address, and deleteOverLimit trims the older rows.
 */
package oneapp.framework.db.daos.albelio

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.albelio.RecentEntity

@Keep
@Dao
abstract class AlbeLioRecentsDAO : InsertOrUpdateDAO<RecentEntity>() {

    /**
     * Keeps the limit highest recentId values for userGuid and deletes that user's other rows,
     * leaving other users untouched. For example, with ids 1 to 5 and limit 3, ids 1 and 2 are
     * removed. SQLite treats a negative LIMIT as no bound, so a negative limit deletes nothing.
     */
    @Query(
        "DELETE FROM RecentEntity WHERE userGuid = :userGuid AND recentId NOT IN" +
            "(SELECT recentId FROM RecentEntity WHERE userGuid = :userGuid ORDER BY recentId DESC LIMIT :limit)"
    )
    abstract suspend fun deleteOverLimit(limit: Int, userGuid: String)

    /**
     * IS is used instead of = so that a null formattedAddress matches rows whose address is also
     * null.
     */
    @Query("SELECT * from RecentEntity WHERE name = :name AND formattedAddress IS :formattedAddress AND userGuid = :userGuid")
    abstract suspend fun getRecentItem(name: String, formattedAddress: String?, userGuid: String): List<RecentEntity>

    @Query("SELECT * FROM RecentEntity WHERE userGuid = :userGuid ORDER BY recentId DESC")
    abstract suspend fun queryAll(userGuid: String): List<RecentEntity>

    @Query("DELETE FROM RecentEntity WHERE recentId = :id")
    abstract suspend fun deleteRecentById(id: Long)
}
