/*
 * Room DAO that keeps the last vehicle-fetch network error in one table. fetchLast reads only the
 * row with id 1.
 */
package oneapp.framework.db.daos.vehicle

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehicleFetchLastNetworkError

@Dao
abstract class VehicleFetchLastNetworkErrorDAO : InsertOrUpdateDAO<VehicleFetchLastNetworkError>() {

    @Query("SELECT * FROM VehicleFetchLastNetworkError WHERE id = 1 LIMIT 1")
    abstract suspend fun fetchLast(): VehicleFetchLastNetworkError?

    @Transaction
    open suspend fun synchronize(item: VehicleFetchLastNetworkError?) {
        // A null item clears all rows; any other item is upserted.
        if (item == null) deleteAll() else insertOrUpdate(item)
    }

    @Query("DELETE FROM VehicleFetchLastNetworkError")
    abstract suspend fun deleteAll()
}
