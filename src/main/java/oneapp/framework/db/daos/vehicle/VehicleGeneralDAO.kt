/*
 * Gives Room access to the VehicleGeneralEntity table, keyed by VIN, with reactive Flow reads,
 * one-shot suspend reads and deletes. The synchronize method combines queryAll, deleteByVin and
 * the inherited insertOrUpdate so the table ends up mirroring a given full list.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity

@Keep
@Dao
abstract class VehicleGeneralDAO : InsertOrUpdateDAO<VehicleGeneralEntity>() {

    // Deletes stored rows whose VIN is not in the list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleGeneralEntity>) {
        val incomingVins = list.map { it.vin }
        val localVins = queryAll().map { it.vin }
        // These are the stored VINs missing from the incoming set. For stored A, B, C and incoming
        // B, D this yields A and C, and then B and D are upserted next.
        val delta = localVins.subtract(incomingVins.toSet()).toList()
        deleteByVin(delta)
        insertOrUpdate(list)
    }

    /**
     * Room emits again whenever the table changes, and it emits null while no row has this VIN.
     */
    @Query("SELECT * FROM VehicleGeneralEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleGeneralEntity?>

    @Query("SELECT * FROM VehicleGeneralEntity")
    abstract fun observeAll(): Flow<List<VehicleGeneralEntity>>

    @Query("SELECT * FROM VehicleGeneralEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): VehicleGeneralEntity?

    @Query("SELECT * FROM VehicleGeneralEntity")
    abstract suspend fun queryAll(): List<VehicleGeneralEntity>

    @Query("DELETE FROM VehicleGeneralEntity")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM VehicleGeneralEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)
}
