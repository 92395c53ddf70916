/*
 * Stores per-vehicle trip summaries with month, year and date columns. replaceSummaryForVin swaps
 * a vehicle's whole set, and three Flow queries expose all rows, one month, or the latest row.
 */
package oneapp.framework.db.daos.tallatra

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities

@Keep
@Dao
abstract class TallaTraSummaryDAO : InsertOrUpdateDAO<TripsSummaryEntities.Summary>() {
    /**
     * The transaction makes the delete and the insert atomic. A failed insert leaves the old
     * summaries in place, and observers see one change instead of an empty list first.
     */
    @Transaction
    open suspend fun replaceSummaryForVin(
        vehicleVin: String,
        summary: List<TripsSummaryEntities.Summary>
    ) {
        deleteByVin(vehicleVin)
        insert(summary)
    }

    @Query("DELETE FROM TripsSummary WHERE vin = :vehicleVin")
    abstract suspend fun deleteByVin(vehicleVin: String)

    /**
     * Oldest date first, unlike the descending order of the two queries below.
     */
    @Query("SELECT * FROM TripsSummary WHERE vin = :vehicleVin ORDER BY date ASC")
    abstract fun observeAll(vehicleVin: String): Flow<List<TripsSummaryEntities.Summary>>

    /**
     * Emits null when the vehicle has no row for that month and year. If several rows match, the
     * one with the greatest date is emitted.
     */
    @Query("SELECT * FROM TripsSummary WHERE vin = :vehicleVin AND month = :month AND year = :year ORDER BY date DESC LIMIT 1")
    abstract fun observeMonth(vehicleVin: String, month: Int, year: Int): Flow<TripsSummaryEntities.Summary?>

    @Query("SELECT * FROM TripsSummary WHERE vin = :vehicleVin ORDER BY date DESC LIMIT 1")
    abstract fun observeLatest(vehicleVin: String): Flow<TripsSummaryEntities.Summary?>
}
