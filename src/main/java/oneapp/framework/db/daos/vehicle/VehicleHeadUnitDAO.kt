/*
 * Reads, deletes and synchronizes VehicleHeadUnitEntity rows by VIN through Room. The observe
 * methods return Flows for continuous updates, and the query methods are one-shot suspend reads.
 * The synchronize method chains queryAll, deleteByVin and the inherited insertOrUpdate inside one
 * transaction.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleHeadUnitEntity

@Keep
@Dao
abstract class VehicleHeadUnitDAO : InsertOrUpdateDAO<VehicleHeadUnitEntity>() {

    // Deletes stored rows whose VIN is not in the list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleHeadUnitEntity>) {
        val incomingVins = list.map { it.vin }
        val localVins = queryAll().map { it.vin }
        // The set difference drops duplicate VINs. An empty incoming list puts every stored VIN in
        // the delta, so the table is cleared.
        val delta = localVins.subtract(incomingVins.toSet()).toList()
        deleteByVin(delta)
        insertOrUpdate(list)
    }

    @Query("SELECT * FROM VehicleHeadUnitEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleHeadUnitEntity?>

    @Query("SELECT * FROM VehicleHeadUnitEntity")
    abstract fun observeAll(): Flow<List<VehicleHeadUnitEntity>>

    @Query("SELECT * FROM VehicleHeadUnitEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): VehicleHeadUnitEntity?

    @Query("SELECT * FROM VehicleHeadUnitEntity")
    abstract suspend fun queryAll(): List<VehicleHeadUnitEntity>

    @Query("DELETE FROM VehicleHeadUnitEntity")
    abstract suspend fun deleteAll()

    /**
     * Removes only the listed VINs. The synchronize method passes its computed delta here before
     * upserting.
     */
    @Query("DELETE FROM VehicleHeadUnitEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)
}
