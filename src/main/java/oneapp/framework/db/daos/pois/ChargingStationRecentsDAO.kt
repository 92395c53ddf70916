/*
 * Room data-access object keeping each user's recently used charging stations, newest id first.
 * synchronize replaces any stored copies of a station with the new row and then trims the user's
 * list, all in one transaction.
 */
package oneapp.framework.db.daos.pois

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.pois.RecentChargingStationEntity

@Keep
@Dao
abstract class ChargingStationRecentsDAO : InsertOrUpdateDAO<RecentChargingStationEntity>() {

    @Query("SELECT * FROM RecentChargingStationEntity WHERE userGuid = :userGuid ORDER BY recentChargingStationId DESC")
    abstract suspend fun queryAll(userGuid: String): List<RecentChargingStationEntity>

    /**
     * IS, unlike =, also matches when both address values are null, so stations without an address
     * are still found.
     */
    @Query("SELECT * from RecentChargingStationEntity WHERE name = :name AND address IS :address AND userGuid = :userGuid")
    abstract suspend fun getRecentItem(
        name: String,
        address: String?,
        userGuid: String,
    ): List<RecentChargingStationEntity>

    /**
     * Keeps only the limit rows with the highest ids for this user; e.g. ids 1 to 7 with limit 5
     * leaves 3 to 7.
     */
    @Query("DELETE FROM RecentChargingStationEntity WHERE userGuid = :userGuid AND recentChargingStationId NOT IN(SELECT recentChargingStationId FROM RecentChargingStationEntity WHERE userGuid = :userGuid ORDER BY recentChargingStationId DESC LIMIT :limit)")
    abstract suspend fun deleteOverLimit(limit: Int, userGuid: String?)

    @Query("DELETE FROM RecentChargingStationEntity WHERE recentChargingStationId = :id")
    abstract suspend fun deleteRecentById(id: Long)

    @Transaction
    open suspend fun synchronize(
        alreadyInDB: List<RecentChargingStationEntity>,
        recent: RecentChargingStationEntity,
        limit: Int,
    ) {
        // Removes earlier copies first so the same station is not listed twice.
        alreadyInDB.forEach {
            deleteRecentById(it.recentChargingStationId)
        }
        insertOrReplace(recent)
        // Trimming after the insert counts the new row toward the limit.
        deleteOverLimit(limit, recent.userGuid)
    }
}
