/*
 * Manages VehicleLegacyEntity rows in Room, identified by VIN. Flow-returning queries emit again
 * when the table changes, and suspend queries read once. The synchronize method replaces the
 * stored set with an incoming list in a single transaction.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLegacyEntity

@Keep
@Dao
abstract class VehicleLegacyDAO : InsertOrUpdateDAO<VehicleLegacyEntity>() {

    // Deletes stored rows whose VIN is not in the list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleLegacyEntity>) {
        val incomingVins = list.map { it.vin }
        val localVins = queryAll().map { it.vin }
        // This is computed before any write, so it reflects the state before this sync. For stored
        // X, Y and incoming Y, only X is deleted.
        val delta = localVins.subtract(incomingVins.toSet()).toList()
        deleteByVin(delta)
        insertOrUpdate(list)
    }

    @Query("SELECT * FROM VehicleLegacyEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleLegacyEntity?>

    @Query("SELECT * FROM VehicleLegacyEntity")
    abstract fun observeAll(): Flow<List<VehicleLegacyEntity>>

    @Query("SELECT * FROM VehicleLegacyEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): VehicleLegacyEntity?

    @Query("SELECT * FROM VehicleLegacyEntity")
    abstract suspend fun queryAll(): List<VehicleLegacyEntity>

    /**
     * Clears every row regardless of VIN, unlike deleteByVin, which keeps any row not listed.
     */
    @Query("DELETE FROM VehicleLegacyEntity")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM VehicleLegacyEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)
}
