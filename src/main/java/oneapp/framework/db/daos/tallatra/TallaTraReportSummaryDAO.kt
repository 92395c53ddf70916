/*
 * Holds report summary rows, each read on its own by VIN. deleteAll clears them together and
 * ignores VIN, so it covers every vehicle.
 */
package oneapp.framework.db.daos.tallatra

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query

import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.tallatra.TripReportEntities

@Keep
@Dao
abstract class TallaTraReportSummaryDAO :
    InsertOrUpdateDAO<TripReportEntities.TripReportSummaryItem>() {


    /**
     * Returns a single entity, so if several rows share the VIN, Room maps the first row the query
     * yields.
     */
    @Query("SELECT * FROM TripReportSummaryItem WHERE vin = :vin")
    abstract fun queryByVin(vin: String): TripReportEntities.TripReportSummaryItem

    @Query("DELETE FROM TripReportSummaryItem")
    abstract suspend fun deleteAll()

}
