/*
 * Room DAO for UbiTripEntity.Item trips, stored per vin and tagged with a filterQuery string.
 * queryAllForFilterPaging gives the Paging library a source for one vin and one filter. observe
 * streams all trips for a vin, and the two deletes clear rows by filter or by vehicle.
 */
package oneapp.framework.db.daos.insurance

import androidx.annotation.Keep
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.insurance.UbiTripEntity

@Keep
@Dao
abstract class InsuranceTripsDAO : InsertOrUpdateDAO<UbiTripEntity.Item>() {
    /**
     * The PagingSource that Room generates invalidates itself when UbiTrip changes, so inserts or
     * deletes make the pager reload.
     */
    @Query("SELECT * FROM UbiTrip WHERE vin = :vehicleVin AND filterQuery = :filterQuery")
    abstract fun queryAllForFilterPaging(vehicleVin: String, filterQuery: String): PagingSource<Int, UbiTripEntity.Item>

    @Query("SELECT * FROM UbiTrip WHERE vin = :vehicleVin AND tripId = :tripId")
    abstract suspend fun query(vehicleVin: String, tripId: String): UbiTripEntity.Item?

    @Query("SELECT * FROM UbiTrip WHERE vin = :vehicleVin")
    abstract fun observe(vehicleVin: String): Flow<List<UbiTripEntity.Item>>

    /**
     * Matches filterQuery across every vin, while the reads also filter by vin.
     */
    @Query("DELETE FROM UbiTrip WHERE filterQuery = :filterQuery")
    abstract suspend fun deleteByFilterQuery(filterQuery: String)

    @Query("DELETE FROM UbiTrip WHERE vin = :vehicleVin")
    abstract suspend fun deleteByVin(vehicleVin: String)
}
