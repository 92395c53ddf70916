/*
 * Room data-access object for VehicleDetailsEntity rows, where by-VIN reads give a single row or
 * null and synchronize matches the table to a new list by deleting only stale VINs before
 * upserting through InsertOrUpdateDAO.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDetailsEntity

@Keep
@Dao
abstract class VehicleDetailsDAO : InsertOrUpdateDAO<VehicleDetailsEntity>() {

    @Query("SELECT * FROM VehicleDetailsEntity")
    abstract fun observeAll(): Flow<List<VehicleDetailsEntity>?>

    @Query("SELECT * FROM VehicleDetailsEntity")
    abstract suspend fun queryAll(): List<VehicleDetailsEntity>

    /**
     * LIMIT 1 yields the first matching row, or null when the VIN is absent.
     */
    @Query("SELECT * FROM VehicleDetailsEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleDetailsEntity?>

    @Query("SELECT * FROM VehicleDetailsEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): VehicleDetailsEntity?

    // Deletes stored rows whose VIN is not in the given list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleDetailsEntity>) {
        val vinFromApi = list.map { it.vin }
        val vinFromDb = queryAll().map { it.vin }
        // Example: stored A, B, C and incoming B, D give A and C to delete, then B and D are
        // upserted.
        val vinToDelete = vinFromDb.subtract(vinFromApi.toSet()).toList()
        // Runs with an empty list when every stored VIN is still present.
        deleteByVin(vinToDelete)
        insertOrUpdate(list)
    }

    @Query("DELETE FROM VehicleDetailsEntity")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM VehicleDetailsEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)
}
