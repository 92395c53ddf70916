/*
 * Reads and clears trip report rows, either for a batch of trip ids or for the whole table. Writes
 * go through the inherited InsertOrUpdateDAO methods.
 */
package oneapp.framework.db.daos.tallatra

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query

import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.tallatra.TripReportEntities

@Keep
@Dao
abstract class TallaTraReportDAO :
    InsertOrUpdateDAO<TripReportEntities.TripReportItem>() {


    /**
     * Ids with no matching row are simply absent from the result, and an empty list returns
     * nothing.
     */
    @Query("SELECT * FROM TripReportItem WHERE tripId IN (:ids)")
    abstract fun queryByIds(ids: List<String>): List<TripReportEntities.TripReportItem>

    @Query("DELETE FROM TripReportItem")
    abstract suspend fun deleteAll()

    @Query("SELECT * FROM TripReportItem")
    abstract suspend fun queryAll() : List<TripReportEntities.TripReportItem>

}
