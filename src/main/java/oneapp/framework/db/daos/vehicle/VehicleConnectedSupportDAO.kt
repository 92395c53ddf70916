/*
 * Room data access for rows of the VehicleLinksEntity table whose type is 'connected_support'.
 * Every query and delete here filters on that type, so links of other types in the same table are
 * neither read nor removed. synchronize makes the stored set of connected-support VINs match a
 * fresh list in one transaction, and the Flow methods let callers watch that set or a single VIN.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLinksEntity

@Keep
@Dao
abstract class VehicleConnectedSupportDAO :
    InsertOrUpdateDAO<VehicleLinksEntity>() {

    // Removes stored rows whose VIN is absent from the given list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleLinksEntity>) {
        val listVins: List<String> =
            list.map { it.vin }

        val queryAllVins = queryAll().map { it.vin }

        // subtract returns a set, so duplicate stored VINs collapse. For example, stored VINs [A,
        // B, C] and list VINs [B, D] give vinsToDelete [A, C], and B and D then go to
        // insertOrUpdate.
        val vinsToDelete: List<String> =
            (queryAllVins.subtract(listVins.toSet()).toList())

        // An empty list deletes every connected_support row. An empty vinsToDelete expands to IN
        // (), which matches nothing.
        deleteByVin(vinList = vinsToDelete)

        insertOrUpdate(obj = list)
    }

    @Query("SELECT * FROM VehicleLinksEntity WHERE type = 'connected_support'")
    abstract suspend fun queryAll(): List<VehicleLinksEntity>

    /**
     * Room invalidates by table, so this Flow re-emits after writes to any VehicleLinksEntity row,
     * including rows of other types.
     */
    @Query("SELECT * FROM VehicleLinksEntity WHERE type = 'connected_support'")
    abstract fun observeAll(): Flow<List<VehicleLinksEntity>>

    @Query("SELECT * FROM VehicleLinksEntity WHERE vin = :vehicleVin AND type = 'connected_support' LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): VehicleLinksEntity?

    @Query("SELECT * FROM VehicleLinksEntity WHERE vin = :vehicleVin AND type = 'connected_support' LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleLinksEntity?>

    @Query("DELETE FROM VehicleLinksEntity WHERE vin IN(:vinList) AND type = 'connected_support'")
    abstract suspend fun deleteByVin(vinList: List<String>)

    @Query("DELETE FROM VehicleLinksEntity WHERE type = 'connected_support'")
    abstract suspend fun deleteAll()
}
