/*
 * Keeps last-trip rows per vehicle VIN. replaceTripForVin swaps all of a vehicle's rows for one
 * new row, and the other methods read or delete rows by VIN, trip id or filterQuery.
 */
package oneapp.framework.db.daos.tallatra

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.tallatra.TripItemsEntities

@Keep
@Dao
abstract class TallaTraLastTripDAO : InsertOrUpdateDAO<TripItemsEntities.TripItemLast>() {

    /**
     * The delete and the insert run in one transaction. A failed insert therefore rolls back the
     * delete, and observers of observeAll never see the vehicle with no rows between the two
     * steps.
     */
    @Transaction
    open suspend fun replaceTripForVin(vehicleVin: String, trip: TripItemsEntities.TripItemLast) {
        deleteByVin(vehicleVin)
        insert(trip)
    }

    @Query("DELETE FROM TripItemLast WHERE vin = :vehicleVin")
    abstract suspend fun deleteByVin(vehicleVin: String)

    @Query("SELECT * FROM TripItemLast WHERE vin = :vehicleVin AND tripId = :tripId")
    abstract suspend fun query(vehicleVin: String, tripId: String): TripItemsEntities.TripItemLast

    /**
     * A trip with a later TripEnd_date comes before one that ended earlier.
     */
    @Query("SELECT * FROM TripItemLast WHERE vin = :vehicleVin ORDER BY TripEnd_date DESC")
    abstract fun queryAll(vehicleVin: String): List<TripItemsEntities.TripItemLast>

    @Query("SELECT * FROM TripItemLast WHERE vin = :vehicleVin ORDER BY TripEnd_date DESC")
    abstract fun observeAll(vehicleVin: String): Flow<List<TripItemsEntities.TripItemLast>>

    /**
     * This ignores VIN, so it removes the rows of every vehicle that share this filterQuery.
     */
    @Query("DELETE FROM TripItemLast WHERE filterQuery = :filterQuery")
    abstract suspend fun deleteByFilterQuery(filterQuery: String)
}
