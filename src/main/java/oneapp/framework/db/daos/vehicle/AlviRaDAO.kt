/*
 * Room data access for the AlviRaEntity table. Flow-returning queries emit again when the table
 * changes, while suspend ones read once. synchronize mirrors a received vehicle list into the
 * table by deleting rows whose vins are missing from it, then upserting the list.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.AlviRaEntity

@Keep
@Dao
abstract class AlviRaDAO : InsertOrUpdateDAO<VehiclesEntity.AlviRaEntity>() {

    @Query("SELECT * FROM AlviRaEntity")
    abstract fun observeAll(): Flow<List<AlviRaEntity>>

    /**
     * LIMIT 1 yields at most one row, and the Flow emits null while no row has this vin.
     */
    @Query("SELECT * FROM AlviRaEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<AlviRaEntity?>

    @Query("SELECT * FROM AlviRaEntity")
    abstract suspend fun queryAll(): List<AlviRaEntity>

    @Query("SELECT * FROM AlviRaEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): AlviRaEntity?

    @Query("DELETE FROM AlviRaEntity")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM AlviRaEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)

    // Deletes stored rows whose vin is missing from the given list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<AlviRaEntity>) {
        val receivedVehicleVinList = list.map { it.vin }
        val synchronizedVehicleVinList = queryAll().map { it.vin }
        // Example: stored A, B, C and received B, D give the delete list [A]. An empty received
        // list deletes every stored row.
        val deleteVinList = synchronizedVehicleVinList.subtract(receivedVehicleVinList.toSet()).toList()
        deleteByVin(deleteVinList)
        insertOrUpdate(list)
    }
}
