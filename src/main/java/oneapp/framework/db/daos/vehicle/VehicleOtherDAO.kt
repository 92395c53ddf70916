/*
 * Room data access for the VehicleOtherEntity table, with observed and one-shot reads of all rows
 * or by vin, and bulk deletes. synchronize runs its read, delete and upsert in one transaction, so
 * a failure in any step rolls back the others.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleOtherEntity

@Keep
@Dao
abstract class VehicleOtherDAO : InsertOrUpdateDAO<VehiclesEntity.VehicleOtherEntity>() {

    @Query("SELECT * FROM VehicleOtherEntity")
    abstract fun observeAll(): Flow<List<VehicleOtherEntity>>

    @Query("SELECT * FROM VehicleOtherEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleOtherEntity?>

    @Query("SELECT * FROM VehicleOtherEntity")
    abstract suspend fun queryAll(): List<VehicleOtherEntity>

    /**
     * Returns null when no row has this vin, and LIMIT 1 keeps a single match.
     */
    @Query("SELECT * FROM VehicleOtherEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): VehicleOtherEntity?

    @Query("DELETE FROM VehicleOtherEntity")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM VehicleOtherEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)

    // Deletes stored rows whose vin is missing from the given list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleOtherEntity>) {
        val receivedVehicleVinList = list.map { it.vin }
        val synchronizedVehicleVinList = queryAll().map { it.vin }
        // The set difference keeps stored vins that are absent from the input, and duplicate input
        // vins collapse. For example, stored B, C with input C leaves [B].
        val deleteVinList = synchronizedVehicleVinList.subtract(receivedVehicleVinList.toSet()).toList()
        deleteByVin(deleteVinList)
        insertOrUpdate(list)
    }
}
