/*
 * Room data-access object for VehicleDcmsEntity rows, offering reactive Flow reads, one-shot
 * suspend reads, VIN-based deletes and a full-table replace; inserts and updates come from
 * InsertOrUpdateDAO.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDcmsEntity

@Keep
@Dao
abstract class VehicleDcmsDAO : InsertOrUpdateDAO<VehicleDcmsEntity>() {

    @Query("SELECT * FROM VehicleDcmsEntity")
    abstract fun observeAll(): Flow<List<VehicleDcmsEntity>>

    @Query("SELECT * FROM VehicleDcmsEntity")
    abstract suspend fun queryAll(): List<VehicleDcmsEntity>

    /**
     * The result is a list, so every row stored under the VIN is emitted, or an empty list when
     * none match.
     */
    @Query("SELECT * FROM VehicleDcmsEntity WHERE vin = :vehicleVin")
    abstract fun observeByVin(vehicleVin: String): Flow<List<VehicleDcmsEntity>>

    @Query("SELECT * FROM VehicleDcmsEntity WHERE vin = :vehicleVin")
    abstract suspend fun queryByVin(vehicleVin: String): List<VehicleDcmsEntity>

    // Replaces the whole table with the given list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleDcmsEntity>) {
        // Clearing first, inside the same transaction, drops every row missing from the new list.
        deleteAll()
        insertOrUpdate(list)
    }

    @Query("DELETE FROM VehicleDcmsEntity")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM VehicleDcmsEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)
}
