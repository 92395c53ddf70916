package oneapp.framework.db.daos.remote

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ev.phev.status.EvPhevStatusRelation
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.InAppMemory
import oneapp.framework.db.daos.SimpleSuspendDAO
import oneapp.framework.db.entities.remote.EvPhevStatusEntity
import oneapp.utilsnative.extensions.orEmpty

@Keep
@Dao
abstract class EvPhevStatusDAO(private val inAppMemory: InAppMemory) :
    SimpleSuspendDAO<EvPhevStatusEntity>() {

    /**
     * This method takes the responsibility to insert the new EV/PHEV Status data if it is
     * not in database. It also updates the corresponding data when it is in db already.
     * In addition, it can remove the outdated EV/PHEV charging schedules related to passed vin
     * or vins.
     * @param objList the object list to insert or update.
     * @return a list with phev status entity ids for which its charging schedules were inserted or updated.
     */
    @Transaction
    open suspend fun insertOrUpdate(objList: List<EvPhevStatusEntity>): List<Long> {
        // The status rows are written first. Their ids are returned unchanged, whatever happens to
        // the schedules.
        val insertResult = internalInsertOrUpdate(objList)
        // Each vin's stored charging schedules are replaced by the entity's list. An empty list
        // removes all of them.
        objList.forEach { entity ->
            // Removing oldest data
            val chargingSchedulesToDelete = inAppMemory.evPhevChargingScheduleDAO()
                .queryByVin(entity.vin)
                .subtract(entity.chargingSchedules.toSet())
                .toList()
            // Stale schedules are deleted before the upsert. A schedule counts as stale when no
            // equal object is in the new list. Example: stored {A, B, C} and new {B, C, D} deletes
            // A, then upserts B, C, D.
            inAppMemory.evPhevChargingScheduleDAO().delete(chargingSchedulesToDelete)

            // Adding the newest data
            inAppMemory.evPhevChargingScheduleDAO()
                .insertOrUpdate(entity.chargingSchedules.map { it.copy(vehicleVin = entity.vin) })
        }
        return insertResult
    }

    /**
     * This method takes the responsibility to insert a vehicle's EV/PHEV Status data if it is
     * not in database. It also updates the data when it is in db already.
     * In addition, it can remove the outdated EV/PHEV charging schedules related to the passed vin.
     * @param obj the new entity to insert or update
     * @return the phev status entity id for which its charging schedules were inserted or updated.
     */
    @Transaction
    open suspend fun insertOrUpdate(obj: EvPhevStatusEntity): Long {
        val insertResults = this.internalInsertOrUpdate(obj)

        // Removing oldest data
        val chargingSchedulesToDelete = inAppMemory.evPhevChargingScheduleDAO()
            .queryByVin(obj.vin)
            .subtract(obj.chargingSchedules.toSet())
            .toList()
        // Same replace step as the list overload: delete stored schedules missing from the new
        // list, then upsert the new ones.
        inAppMemory.evPhevChargingScheduleDAO().delete(chargingSchedulesToDelete)

        // Adding the newest data
        inAppMemory.evPhevChargingScheduleDAO()
            .insertOrUpdate(obj.chargingSchedules.map { it.copy(vehicleVin = obj.vin) })
        return insertResults
    }

    /**
     * This method eliminates all entries related to vehicles that are not associated with this account.
     * @param list the object list to insert or update.
     */
    @Transaction
    open suspend fun synchronize(list: List<EvPhevStatusEntity>) {
        val allRemoteVehicles = list.map { it.vin }
        val allLocalRelations = queryAll()
        val allLocalVehicles = allLocalRelations.map { it.embedded?.vin.orEmpty() }
        // Any local vin absent from the incoming list is removed. An empty list deletes every
        // local status row.
        val vehiclesToDelete = allLocalVehicles.subtract(allRemoteVehicles.toSet()).toList()
        deleteByVin(vehiclesToDelete)
        // Deletion runs before the upsert, inside one transaction, so observers never see a
        // half-synced table.
        insertOrUpdate(list)
    }

    /**
     * Emits null while the vin has no row, and re-emits when the table changes.
     */
    @Query("SELECT * FROM EvPhevStatusEntity WHERE vin = :vehicleVin LIMIT 1")
    @Transaction
    abstract fun observeForVin(vehicleVin: String): Flow<EvPhevStatusRelation?>

    @Query("SELECT * FROM EvPhevStatusEntity")
    @Transaction
    abstract suspend fun queryAll(): List<EvPhevStatusRelation>

    @Query("DELETE FROM EvPhevStatusEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)

    @Query("DELETE FROM EvPhevStatusEntity")
    abstract suspend fun deleteAll()
}
