/*
 * Main trip store: replaceTripsForVin swaps a vehicle's trips atomically. Reads come back as
 * lists, as Flows, or as a PagingSource limited to one filterQuery, and single rows can be
 * recategorized or deleted by trip id. Rows tagged with a filterQuery can be dropped together
 * through deleteByFilterQuery.
 */
package oneapp.framework.db.daos.tallatra

import androidx.annotation.Keep
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.tallatra.TripItemsEntities

@Keep
@Dao
abstract class TallaTraTripsDAO : InsertOrUpdateDAO<TripItemsEntities.Item>() {

    /**
     * The delete and insert share one transaction, so a failed insert restores the old trips.
     * observeAll and the paging source see a single change rather than an empty list.
     */
    @Transaction
    open suspend fun replaceTripsForVin(vehicleVin: String, trips: List<TripItemsEntities.Item>) {
        deleteByVin(vehicleVin)
        insert(trips)
    }

    @Query("DELETE FROM TripItem WHERE vin = :vehicleVin")
    abstract suspend fun deleteByVin(vehicleVin: String)

    /**
     * Unlike query below, this matches on tripId only and does not check VIN.
     */
    @Query("SELECT * FROM TripItem WHERE tripId = :tripId")
    abstract fun queryByTripId(tripId: String): TripItemsEntities.Item

    @Query("SELECT * FROM TripItem WHERE vin = :vehicleVin AND tripId = :tripId")
    abstract suspend fun query(vehicleVin: String, tripId: String): TripItemsEntities.Item

    @Query("SELECT * FROM TripItem WHERE vin = :vehicleVin ORDER BY TripEnd_date DESC")
    abstract fun queryAll(vehicleVin: String): List<TripItemsEntities.Item>

    @Query("SELECT * FROM TripItem WHERE vin = :vehicleVin ORDER BY TripEnd_date DESC")
    abstract fun observeAll(vehicleVin: String): Flow<List<TripItemsEntities.Item>>

    /**
     * Has no ORDER BY, so page order is whatever SQLite returns. Room invalidates the source when
     * TripItem changes, which makes the pager reload.
     */
    @Query("SELECT * FROM TripItem WHERE vin = :vehicleVin AND filterQuery = :filterQuery")
    abstract fun queryAllForFilterPaging(vehicleVin: String, filterQuery: String): PagingSource<Int, TripItemsEntities.Item>

    /**
     * Deletes rows across all vehicles that share this filterQuery.
     */
    @Query("DELETE FROM TripItem WHERE filterQuery = :filterQuery")
    abstract suspend fun deleteByFilterQuery(filterQuery: String)


    /**
     * Updates every row with this tripId regardless of VIN. It is not a suspend function, so it
     * blocks the calling thread.
     */
    @Query("UPDATE TripItem SET category = :category WHERE tripId = :tripId")
    abstract fun updateCategoryByTripId(tripId: String, category: Int)


    @Query("DELETE FROM TripItem WHERE tripId = :tripId")
    abstract fun deleteByTripId(tripId: String)

}
