/*
 * Room data access for per-VIN vehicle data consent rows, read either once or as Flows that
 * re-emit on table changes. synchronize reads the stored VINs, deletes those missing from the
 * given list and upserts the list. Because all three steps run in one transaction, observers of
 * observeAll see only the old set or the new one, never a half-applied state.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleDataConsentEntity

@Keep
@Dao
abstract class VehicleDataConsentDAO :
    InsertOrUpdateDAO<VehicleDataConsentEntity>() {

    // Removes stored rows whose VIN is absent from the given list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleDataConsentEntity>) {
        val listVins: List<String> = list.map { it.vin }

        val queryAllVins = queryAll().map { it.vin }

        // For example, stored VINs [A, B, C] and list VINs [B, D] give vinsToDelete [A, C].
        // subtract yields a set, so repeated stored VINs appear once.
        val vinsToDelete: List<String> =
            (queryAllVins.subtract(listVins.toSet()).toList())

        // An empty list removes every row. When nothing needs deleting, IN () matches no rows and
        // the upsert still runs.
        deleteByVin(vinList = vinsToDelete)
        insertOrUpdate(obj = list)
    }

    @Query("SELECT * FROM VehicleDataConsentEntity")
    abstract suspend fun queryAll(): List<VehicleDataConsentEntity>

    @Query("SELECT * FROM VehicleDataConsentEntity")
    abstract fun observeAll(): Flow<List<VehicleDataConsentEntity>>

    /**
     * LIMIT 1 returns a single row even if a VIN repeats, and the result is null when no row has
     * this VIN.
     */
    @Query("SELECT * FROM VehicleDataConsentEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): VehicleDataConsentEntity?

    @Query("SELECT * FROM VehicleDataConsentEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleDataConsentEntity?>

    @Query("DELETE FROM VehicleDataConsentEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)

    @Query("DELETE FROM VehicleDataConsentEntity")
    abstract suspend fun deleteAll()
}
