/*
 * Room DAO that saves vehicle feature rows and also writes each row's capabilities and optional
 * details through their own DAOs, setting each child's vehicleVin to the parent's VIN. Writes
 * target VehicleFeaturesEntity, while reads return VehicleFeaturesRelation from AlviRaEntity,
 * either once or as a Flow. synchronize compares stored VINs with an incoming list, deletes the
 * missing ones, then upserts the list.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.DatabaseObject
import oneapp.framework.db.daos.SimpleSuspendDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity
import oneapp.utilsnative.extensions.orEmpty
import teldedex.VehicleFeaturesRelation

@Keep
@Dao
abstract class VehicleFeaturesDAO(
    private val databaseObject: DatabaseObject
) : SimpleSuspendDAO<VehiclesEntity.VehicleFeaturesEntity>() {

    @Transaction
    open suspend fun insertOrUpdate(list: List<VehiclesEntity.VehicleFeaturesEntity>): List<Long> {
        // Only the feature rows' results are returned; results of the capability and details
        // writes are discarded.
        val featuresResults = internalInsertOrUpdate(list)
        for (item in list) {
            // Each child is copied with vehicleVin set to the parent's vin, so children always
            // point at the entity they came with, whatever VIN they held.
            databaseObject.vehicleCapabilityDAO()
                .insertOrUpdate(item.capabilities.map { it.copy(vehicleVin = item.vin) })
            // When details is null, no details write happens.
            item.details?.run {
                databaseObject.vehicleFeaturesDetailsDAO()
                    .insertOrUpdate(copy(vehicleVin = item.vin))
            }
        }
        return featuresResults
    }

    @Transaction
    open suspend fun insertOrUpdate(item: VehiclesEntity.VehicleFeaturesEntity): Long {
        val featuresResult = internalInsertOrUpdate(item)
        databaseObject.vehicleCapabilityDAO()
            .insertOrUpdate(item.capabilities.map { it.copy(vehicleVin = item.vin) })
        item.details?.run {
            databaseObject.vehicleFeaturesDetailsDAO()
                .insertOrUpdate(copy(vehicleVin = item.vin))
        }
        return featuresResult
    }

    // Deletes stored features whose VIN is not in the given list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehiclesEntity.VehicleFeaturesEntity>) {
        val itemsVinSet = list.map { it.vin }.toSet()
        // Stored VINs are read through the relation over AlviRaEntity, not from the
        // features table directly.
        val dbVinLit = queryAll().map { it.embedded?.vin.orEmpty() }
        // Example: stored VINs {A, B, C} and incoming {B, D} give deletions {A, C}; B and D are
        // then upserted. An empty incoming list deletes every stored VIN.
        val deleteVinList = dbVinLit.subtract(itemsVinSet).toList()
        deleteByVin(deleteVinList)
        // Calls the list overload, so capabilities and details are written too.
        insertOrUpdate(list)
    }

    @Query("SELECT * FROM AlviRaEntity")
    @Transaction
    abstract fun observeAll(): Flow<List<VehicleFeaturesRelation>>

    /**
     * Emits null while no row matches the VIN.
     */
    @Query("SELECT * FROM AlviRaEntity WHERE vin  = :vehicleVin LIMIT 1")
    @Transaction
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleFeaturesRelation?>

    @Query("SELECT * FROM AlviRaEntity")
    @Transaction
    abstract suspend fun queryAll(): List<VehicleFeaturesRelation>

    @Query("SELECT * FROM AlviRaEntity WHERE vin  = :vehicleVin LIMIT 1")
    @Transaction
    abstract suspend fun queryByVin(vehicleVin: String): VehicleFeaturesRelation?

    @Query("DELETE FROM VehicleFeaturesEntity")
    abstract suspend fun deleteAll()

    /**
     * An empty vinList matches no rows.
     */
    @Query("DELETE FROM VehicleFeaturesEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)
}
